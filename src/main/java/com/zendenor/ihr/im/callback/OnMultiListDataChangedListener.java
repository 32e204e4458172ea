/*
 * Callback interface that hands a raw, untyped List to its listener.
 */
package com.zendenor.ihr.im.callback;

import java.util.List;

public interface OnMultiListDataChangedListener {
    public void onDataSetChanged(List list);
}
