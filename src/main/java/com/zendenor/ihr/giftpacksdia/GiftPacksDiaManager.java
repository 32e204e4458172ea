/*
 * Drives a gift package popup for one activity: it fetches the package, shows a dialog while the
 * screen is in front, and on confirm fetches coupons and swaps to a coupon list dialog. Network
 * replies arrive in BizObserver callbacks that write mGetPackage, which onShow reads; viewOnFocus,
 * toggled by onShow and onSleep, decides whether a reply shows at once or waits for the next
 * onShow. Closing reports the close to the server and clears the package.
 */
package com.zendenor.ihr.giftpacksdia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;

import com.common.UM.UmHelper;
import com.common.bean.HttpResult;
import com.common.callback.DialogViewCallback;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.zlb.bean.GetPackage;
import com.zendenor.ihr.zlb.bean.GiftPacksList;
import com.zendenor.ihr.zlb.model.ZhiLianCoinBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPacksDiaManager {

    private Dialog mGiftPacksDialog;
    private Dialog mGiftPacksList;

    private Activity context;
    private GetPackage mGetPackage;
    @SuppressLint("StaticFieldLeak")
    private static GiftPacksDiaManager mGiftPacksDiaManager;
    /**
     * Starts true so a package that arrives before any onSleep call is shown straight away.
     */
    private boolean viewOnFocus = true;

    private GiftPacksDiaManager(Activity context) {
        this.context = context;
    }

    public static GiftPacksDiaManager onStart(Activity context) {
        LogInAccount data = Profile.get().getLogInData();

        // Only a logged-in user with status 20 gets a manager; otherwise null is returned, so
        // callers must check before calling onShow or onSleep. Each qualifying call replaces the
        // static instance and sends a fresh request.
        if (data == null || data.getUserStatus() != 20)
            return null;
        try {
            mGiftPacksDiaManager = new GiftPacksDiaManager(context);
            mGiftPacksDiaManager.getPackage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mGiftPacksDiaManager;
    }

    /**
     * 获取登录礼包，成功后尝试显示
     */
    private void getPackage() {
        Map map = new HashMap<>();
        map.put("type", "10");
        ZhiLianCoinBiz.getIns().getpackageBiz(map, new BizObserver<GetPackage>() {
            @Override
            public void onSuccess(HttpResult<GetPackage> httpResult) {
                // The package is kept even while in the background, so a later onShow can still
                // display it.
                mGetPackage = httpResult.getData();
                if (viewOnFocus) onShow();
            }

            @Override
            public void onFailed(int code, String msg, GetPackage bean) {
                mGetPackage = null;
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }

    private void getCouponPackage(String adpartid) {
        Map map = new HashMap<>();
        map.put("adpartid", "" + adpartid);
        ZhiLianCoinBiz.getIns().getcouponpackageBiz(map, new BizObserver<List<GiftPacksList>>() {
            @Override
            public void onSuccess(HttpResult<List<GiftPacksList>> httpResult) {
                try {
                    setGiftPacksList(httpResult.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg, List<GiftPacksList> bean) {
                // A failed request passes null, which setGiftPacksList ignores, so the gift dialog
                // stays open.
                setGiftPacksList(null);
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }

    private void setGiftPacksList(List<GiftPacksList> bean) {
        List<GiftPacksList> list = new ArrayList<>();
        if (bean != null) {
            // Each package is repeated receivedNum times, so one with receivedNum 3 becomes three
            // list items, while 0 or 1 gives a single item.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getReceivedNum() > 1) {
                    for (int j = 0; j < bean.get(i).getReceivedNum(); j++) {
                        list.add(bean.get(i));
                    }
                } else {
                    list.add(bean.get(i));
                }
            }
            if (list != null) {
                // The list dialog opens before the gift dialog is dismissed, and clearing
                // mGetPackage stops the next onShow from reopening the gift dialog.
                onGiftPacksListDialog(list);
                mGiftPacksDialog.dismiss();
                mGetPackage = null;
            } else {
                mGiftPacksDialog.dismiss();
                mGetPackage = null;
            }
        }


    }

    /**
     * 界面回到前台
     */
    public void onShow() {
        // Marks the screen as in front, then shows the gift dialog only when a package is pending,
        // no gift dialog is already visible, and its isreceive value is 10.
        viewOnFocus = true;
        if (mGetPackage == null || !viewOnFocus) {
            mGetPackage = null;
            return;
        }

        if (mGiftPacksDialog != null && mGiftPacksDialog.isShowing()) {
            return;
        }

        switch (mGetPackage.getIsreceive()) {
            case 10:
                onGiftPacksDialog(mGetPackage);
                break;
        }
    }

    /**
     * 界面回到后台
     */
    public void onSleep() {
        viewOnFocus = false;
    }

    // 显示礼包弹窗
    private void onGiftPacksDialog(GetPackage giftPackage) {
        try {
            // The callbacks capture giftPackage, so confirm and close use that package's adpartId
            // even if mGetPackage changes later.
            mGiftPacksDialog = ViewUtilsDialog.GiftPacksDialog(context, 1, new DialogViewCallback() {
                @Override
                public void onConfirm() {
                    onUMEvent("APP100_big_package_001");
                    getCouponPackage("" + giftPackage.getAdpartId());
                }

                @Override
                public void onClose() {
                    // Clearing mGetPackage keeps the dismissed package from showing again on the
                    // next onShow; the server reply is ignored.
                    setClosePackageBiz("" + giftPackage.getAdpartId());
                    mGiftPacksDialog.dismiss();
                    onUMEvent("APP100_close_package_001");
                    mGetPackage = null;
                }

            });
            if (mGiftPacksDialog != null) {
                mGiftPacksDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onGiftPacksListDialog(List<GiftPacksList> data) {
        if (data == null) {
            return;
        }
        try {
            // No callback is passed, so this class does not react to the list dialog's buttons.
            mGiftPacksList = ViewUtilsDialog.GiftPacksListDialog(context, data, null);
            mGiftPacksList.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClosePackageBiz(String adpartid) {
        Map map = new HashMap<>();
        map.put("adpartid", "" + adpartid);
        ZhiLianCoinBiz.getIns().getClosePackageBiz(map, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> data) {

            }

            @Override
            public void onFailed(int code, String msg, String bean) {

            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });

    }

    public void onUMEvent(String name) {
        // Analytics errors are caught and printed so they never interrupt the dialog flow.
        try {
            UmHelper.onEvent(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
