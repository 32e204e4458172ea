/*
 * Callbacks the presenter uses to read form data, show errors, reset the countdown and leave the
 * screen.
 */
package com.zendenor.ihr.login.passwordretrieve;

import com.common.base.IBaseView;

import java.util.Map;

public interface PasswordRetrieveView extends IBaseView {
    Map getPasswordRetrieveData(int fag);

    String getuserName();

    void logInIknowDialog(String msg);

    void startActivityIntent();

    void setShowTimes(Boolean showAnimation);
}
