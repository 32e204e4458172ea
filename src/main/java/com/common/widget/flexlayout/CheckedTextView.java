/*
 * A TextView that implements Checkable and switches between two fixed background drawables and two
 * text colours whenever its checked state actually changes; toggle simply flips the state through
 * setChecked.
 */
package com.common.widget.flexlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.Checkable;
import android.widget.TextView;

import com.zendenor.ihr.R;

public class CheckedTextView extends TextView implements Checkable {

    private boolean mChecked;

    /**
     * Colours are resolved once, in field initializers, which run after the TextView constructor
     * so getResources is already usable.
     */
    int background_Checked = R.drawable.tv_checked;
    int background_Unchecked = R.drawable.tv_uncheked;
    int text_color_Checked = getResources().getColor(R.color.colorWhite);
    int text_color_Unchecked = getResources().getColor(R.color.colorPrimary);

    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // Acting only on a real change means setChecked(false) on a new view leaves the
        // XML-supplied background and colour untouched until it is first checked.
        if (mChecked != checked) {
            mChecked = checked;

            setBackgroundResource(mChecked ? background_Checked : background_Unchecked);
            setTextColor(mChecked ? text_color_Checked : text_color_Unchecked);
        }
    }

    @ViewDebug.ExportedProperty
    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

}
