/*
 * Base for list-item holders: onCreate stores the item view, lets the subclass find its child
 * views once, then tags the view with this holder. An adapter can then fetch the holder back from
 * a recycled view with getTag and call onBindData.
 */
package com.common.base;

import android.view.View;
import android.widget.TextView;

public abstract class AbsBaseViewHolder<T> {
    protected View v;

    public abstract int getLayoutId();

    public abstract void onBindData(int pos, T tt);

    public void onCreate(View v) {
        this.v = v;
        this.inflateContentView();
        this.setTag();
    }

    private void setTag() {
        this.v.setTag(this);
    }

    protected <V extends View> V getView(int id) {
        return (V) this.v.findViewById(id);
    }

    protected boolean isEmpty(String str){
        return null == str || str.isEmpty();
    }

    protected void showTv(TextView tv, String str){
        tv.setVisibility(isEmpty(str) ? View.GONE : View.VISIBLE);
        tv.setText(str + "");
    }

    public abstract void inflateContentView();

}
