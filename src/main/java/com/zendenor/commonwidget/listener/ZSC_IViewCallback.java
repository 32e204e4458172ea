/*
 * Two callbacks fired by the confirm and cancel buttons of CommonUtil's dialog.
 */
package com.zendenor.commonwidget.listener;

public interface ZSC_IViewCallback {
    public void OnGetBackOutOfBandCallback();
    public void OnGetBackCallback();
}
