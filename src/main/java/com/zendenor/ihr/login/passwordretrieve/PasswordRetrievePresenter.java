/*
 * Sends the two network requests of the recovery screen through LogInBiz and turns their results
 * into view calls. PhoneVerificationCode asks for an SMS code using the view's type-1 data map
 * and, on failure, resets the view's countdown before showing the error. ChangePassword and
 * changePassword both submit the type-2 map (phone, new password, code) with the same handling,
 * differing only in the toast text shown for error 500. On success both navigate to the login
 * screen.
 */
package com.zendenor.ihr.login.passwordretrieve;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.login.LogInBiz;

public class PasswordRetrievePresenter extends BasePresenter<PasswordRetrieveView> {
    public PasswordRetrievePresenter(PasswordRetrieveView view) {
        super(view);
    }

    /***
     * 获取手机验证码
     */
    public void PhoneVerificationCode() {
        // Success has no handler because the view already started its countdown when it sent the
        // request.
        LogInBiz.getIns().PassportSendMobileCode(view.getPasswordRetrieveData(1), new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> response) {
            }

            @Override
            public void onFailed(int errorCode, String msg, String data) {
                try {
                    // Placed in its own try block so that an exception while resetting the timer
                    // does not stop the error message below from showing.
                    view.setShowTimes(false);//验证码获取失败，回到原始状态标志
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Codes 606, 607 and 614 show the server message in a dialog; every other code
                    // shows it as a toast.
                    switch (errorCode) {
                        case 606://弹出对话框
                            view.logInIknowDialog(msg);
                            break;
                        case 607://弹出对话框
                            view.logInIknowDialog(msg);
                            break;
                        case 614://弹出对话框
                            view.logInIknowDialog(msg);
                            break;
                        default:
                            MyUtil.showToast(msg);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /***
     * 密码找回
     */
    public void ChangePassword() {
        // Activity calls this one after its own field validation; errors go to a toast, except
        // 22002, which gets a dialog, and 500, which gets a fixed "recovery failed" toast.
        LogInBiz.getIns().PassportChangePassword(view.getPasswordRetrieveData(2), new BizListener<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    MyUtil.showToast("成功");
                    view.startActivityIntent();
                    view.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                try {
                    switch (errorCode) {
                        case 604:
                            MyUtil.showToast(msg);
                            break;
                        case 22002:
                            view.logInIknowDialog(msg);
                            break;
                        case 500:
                            MyUtil.showToast("找回失败");
                            break;
                        default:
                            MyUtil.showToast(msg);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     *  密码修改
     */
    public void changePassword() {
        // Sends the same request and handles it the same way as ChangePassword; only the fixed
        // toast for error 500 differs.
        LogInBiz.getIns().PassportChangePassword(view.getPasswordRetrieveData(2), new BizListener<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    MyUtil.showToast("成功");
                    view.startActivityIntent();
                    view.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                try {
                    switch (errorCode) {
                        case 604:
                            MyUtil.showToast(msg);
                            break;
                        case 22002:
                            view.logInIknowDialog(msg);
                            break;
                        case 500:
                            MyUtil.showToast("修改密码失败");
                            break;
                        default:
                            MyUtil.showToast(msg);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
