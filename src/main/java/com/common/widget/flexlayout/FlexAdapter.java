/*
 * Contract FlexBox uses to build one CheckedTextView per position and to report taps as select or
 * unselect calls with the tapped view and position.
 */
package com.common.widget.flexlayout;

import android.view.View;
import android.view.ViewGroup;

public interface FlexAdapter {

    int getCount();
    <T> T getItem(int position);
    CheckedTextView getView(ViewGroup parent, int position);
    void onSelect(ViewGroup parent, View view, int position);
    void onUnSelect(ViewGroup parent, View view, int position);
    void setOnAdapterDataChanged(OnAdapterDataChanged listener);
    void select(int pos);
}
