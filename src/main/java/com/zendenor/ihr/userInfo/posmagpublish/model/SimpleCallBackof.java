/*
 * Callback taking a value of type T and an int position.
 */
package com.zendenor.ihr.userInfo.posmagpublish.model;

public interface SimpleCallBackof<T>{
    void onCallback(T t, int pos);
}
