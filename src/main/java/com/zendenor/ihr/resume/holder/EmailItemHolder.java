/*
 * List row holder that shows one string per item: inflateContentView looks up the single text view
 * in its layout, and onBindData sets that view's text, so inflateContentView must run before any
 * bind.
 */
package com.zendenor.ihr.resume.holder;

import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.zendenor.ihr.R;

public class EmailItemHolder extends AbsBaseViewHolder<String> {
    private TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.item_abs_string;
    }

    @Override
    public void inflateContentView() {
        textView = (TextView) getView(R.id.textView);
    }

    @Override
    public void onBindData(int position, String data) {
        textView.setText(data);
    }
}
