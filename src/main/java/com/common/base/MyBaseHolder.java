/*
 * Base for list item holders. onCreate keeps the row's root view, lets the subclass look up its
 * child views, then stores the holder as the view's tag so a recycled view can hand it back.
 */
package com.common.base;

import android.view.View;
import android.widget.TextView;

public abstract class MyBaseHolder<T> {

    protected View rootView;

    public void onCreate(View convertView) {
        rootView = convertView;
        inflateContentView();
        setTag();
    }

    private void setTag() {
        rootView.setTag(this);
    }


    protected abstract void inflateContentView();

    protected abstract void onBindData(int pos, T data);

    protected abstract int getLayoutId();

    protected <V extends View> V getView(int id) {
        return (V) rootView.findViewById(id);
    }

    protected boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Hides the view when the text is null or empty and shows it otherwise.
     */
    protected void showTv(TextView textView, String text) {
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE
                : View.VISIBLE);
        textView.setText("" + text);
    }
}
