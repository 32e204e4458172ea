package com.common.widget.flexlayout;

/**
 * Callback an adapter fires so FlexBox rebuilds all its child views.
 */
public interface OnAdapterDataChanged {
    void onChange();
}
