/*
 * List view holder that shows one String per row in item_text.
 */
package com.zendenor.ihr.im.holder;

import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.zendenor.ihr.R;

public class TextHolder extends AbsBaseViewHolder<String> {
    TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.item_text;
    }

    @Override
    public void inflateContentView() {
        // The view is looked up once per holder; onBindData then only sets its text.
        textView = (TextView) getView(R.id.text);
    }

    @Override
    public void onBindData(int position, String s) {
        textView.setText(s);
    }

}
