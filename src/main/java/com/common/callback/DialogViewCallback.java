/*
 * Listener with two hooks, one for confirming a dialog and one for closing it.
 */
package com.common.callback;

public interface DialogViewCallback {
    void onConfirm();

    void onClose();
}
