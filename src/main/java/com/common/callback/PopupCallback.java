/*
 * Single-method callback that hands back a typed value together with an int tag.
 */
package com.common.callback;

public interface PopupCallback<T> {
    void onDataCallback(T data, int tag);
}
