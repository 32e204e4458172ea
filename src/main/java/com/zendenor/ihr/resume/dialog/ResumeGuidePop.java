/*
 * Shows the resume guide layout as a full-screen dialog; a tap anywhere on it stores true under
 * the "resumeGuide" key in SPUtil and then closes the dialog.
 */
package com.zendenor.ihr.resume.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.common.file.SPUtil;
import com.zendenor.ihr.R;

public class ResumeGuidePop extends Dialog{
    public ResumeGuidePop(Context context) {
        super(context, R.style.fullScreenDialog);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.pop_resume_guide, null);
        setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.putBoolean("resumeGuide", true);
                ResumeGuidePop.this.dismiss();
            }
        });
    }
}
