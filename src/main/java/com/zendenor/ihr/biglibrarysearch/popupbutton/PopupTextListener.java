/*
 * Called when the popup button's drop-down opens and when it closes.
 */
package com.zendenor.ihr.biglibrarysearch.popupbutton;

public interface PopupTextListener {
    public void onShow();
    public void onHide();
}
