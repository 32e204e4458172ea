/*
 * Callback that passes a typed item with its position and a tag, or reports that the dialog
 * closed.
 */
package com.common.callback;

public interface DragDialogCallback<T>{
    void onDataCallback(T data, int position, int tag);

    void onCloseCallback();
}
