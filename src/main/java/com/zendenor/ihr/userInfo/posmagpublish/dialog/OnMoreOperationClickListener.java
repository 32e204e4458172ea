/*
 * Callback that receives the string of the row a user tapped.
 */
package com.zendenor.ihr.userInfo.posmagpublish.dialog;

public interface OnMoreOperationClickListener {

    void onItemClick(String string);

}
