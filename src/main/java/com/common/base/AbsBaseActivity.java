/*
 * Base activity that builds every screen in one fixed order in onCreate: it registers with
 * BaseActivityIndexManager, inflates the layout id from setMvpView, binds ButterKnife, hides the
 * status-bar placeholder, wires the back button, sets the title and error view, then calls
 * initView and start. It also offers helpers for the title bar's back and right buttons, found by
 * fixed view ids, plus lazily built loading dialogs, login and account-error dialogs, and
 * navigation shortcuts. The base view calls for loading and error states go to an ErrViewHolder.
 * Each resume gets a fresh page ID and reports page entry and exit to Statistic, but only when
 * getCurrentpageCode is non-empty; onDestroy unregisters the activity and dismisses the dialogs it
 * holds.
 */
package com.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.cmmutil.MyUtil;
import com.common.statistic.Statistic;
import com.common.widget.customdialog.MyCommonDialog;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.LogInBiz;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 框架基类方法
 *
 */


public abstract class AbsBaseActivity extends FragmentActivity implements IBaseView, Statistic.IBasicParams, Statistic.IPageEvent {
    /**
     * Created by initErrView during onCreate; onLoading, onHide and onError use it directly, so
     * they must only run after onCreate.
     */
    ErrViewHolder errViewhelper;
    /**
     * Built on the first showRequestLoading call and reused after that, so the text passed on the
     * first call is the one that stays.
     */
    Dialog loadingRequestDialog;
    /**
     * Built lazily by showRequestShade from the same layout as the request loading dialog, but
     * with viewRl hidden.
     */
    Dialog loadingShade;
    private String TAG = "ActivityPageLifeCicle -->" + this.getClass().getSimpleName();

    /**
     * @param code 错误的code
     * @param title 错误码为2014时提示的内容
     */
    @Override
    public void doLogIn(int code, String title) {
        // Login data is cleared on every call, even when the login dialog is already on screen.
        LogInBiz.getIns().clearLoginData();
        // The dialog is rebuilt whenever it is not showing, so its text follows the latest code
        // and title.
        if (mDialog == null || !mDialog.isDialogShow()) {
            // Picks the message by code, e.g. doLogIn(2014, "X") shows "X", while doLogIn(1, "X")
            // shows msgLogIn; the left button text is empty, so only the login button acts.
            mDialog = new MyCommonDialog(getContext(), code == 2014 ? title : msgLogIn, "", "", "立即登录")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View v, DialogInterface dialog, int which) {
                        }

                        @Override
                        public void dialogRightListener(View v, DialogInterface dialog, int which) {
                            // Closes the dialog before handing control to the app-level login
                            // flow.
                            dialog.dismiss();
                            MyApp.app.doLogIn();
                        }
                    });
        }
        // Repeated calls while the dialog is showing do nothing more, so dialogs don't stack;
        // cancel is disabled, so the user must press the login button.
        if (!mDialog.isDialogShow())
            mDialog.setcancleAble(false).showDialog();
    }


    /**
     * 如果需要统计基本参数，继承此接口以后overwrite此方法
     *
     * @return 当前的页面码
     */
    @Override
    public String getCurrentpageCode() {
        // An empty code turns off page statistics in onPageIn and onPageOut; subclasses return a
        // non-empty code to turn them on.
        return "";
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shared login dialog, reused by doLogIn while showing and dismissed in onDestroy.
     */
    MyCommonDialog mDialog;

    /**
     * 右上角按钮
     * @param enable true,enable
     */
    protected void enableRightTv(boolean enable) {
        // Enabled means white text and the shared onRightClick listener; disabled means c_cc text
        // and no listener. Only resource lookup failures are caught here.
        try {
            getView(R.id.rightLy).setVisibility(View.VISIBLE);
            ((TextView) (getView(R.id.rightTv))).setTextColor(getResources().getColor(enable ? R.color.white : R.color.c_cc));
            findViewById(R.id.rightLy).setOnClickListener(enable ? onRightClick : null);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unchecked cast: the caller's expected type decides T, so asking for the wrong view type
     * fails with ClassCastException where the value is used. Gives null when the id is not in the
     * layout.
     */
    protected <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    /**
     * 通过tv返回String数据
     *
     */
    protected String getString(TextView tv) {
        return tv.getText().toString();
    }

    protected void hideLBtn() {
        getView(R.id.backLy).setVisibility(View.GONE);
    }

    protected void hideRightIcon() {
        // Hides the right button but still attaches its click listener; any exception, such as a
        // missing view, is swallowed silently.
        try {
            getView(R.id.rightLy).setVisibility(View.GONE);
            setRightClick();
        } catch (Exception e) {
        }
    }

    private void setRightClick() {
        // Each call replaces the earlier listener with one that forwards to the overridable
        // onRightClick hook.
        findViewById(R.id.rightLy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick();
            }
        });
    }

    /**
     * No-op by default; subclasses override it to handle right-button taps.
     */
    protected void onRightClick() {

    }

    protected void initLBtn(String text) {
        View back = getView(R.id.backLy);
        TextView title = getView(R.id.back);
        // The text view is made visible before the null check on backLy, so the text and back
        // action are only set when backLy exists.
        title.setVisibility(View.VISIBLE);
        if (back != null) {
            title.setText(text);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }

    protected boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * 如果xml布局不是在标准的mvpView,需要在这里完成ibaselayout的引入,并进行setContentView和ButterKnife初始化 如果是标准的mvpView,无需覆盖此方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind and the view lookups
        // that follow. initView and start run last, so they can rely on the title bar and error
        // view being ready.
        super.onCreate(savedInstanceState);
        BaseActivityIndexManager.instance().addIndexActivity(this);
        setContentView(setMvpView());
        ButterKnife.bind(this);
        hideStatusLy();
        initLBtn();
        setTitleName(initTitle() );
        initErrView();
        initView();
        start();
    }

    @Override
    public void showDialog(String title, String msg, boolean isCanceled) {
        Log.i("title", "msg = " + msg);
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setCancelable(isCanceled).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 进入页面请求数据时，显示loading
     */
    @Override
    public void showRequestLoading(String value) {
        // Any failure while building or showing the dialog is caught and printed instead of
        // crashing the screen.
        try {
            if (loadingRequestDialog == null) {
                View layout = LayoutInflater.from(this).inflate(R.layout.request_loading, null);
                loadingRequestDialog = new Dialog(this, R.style.request_loading);
                TextView tv = (TextView) layout.findViewById(R.id.loadTV);
                // A null or empty value keeps the layout's default loading text.
                if (value != null && value.length() > 0) {
                    tv.setText(value);
                }
                // Back can cancel the dialog, but taps outside it can't.
                loadingRequestDialog.setCancelable(true);
                loadingRequestDialog.setCanceledOnTouchOutside(false);
                loadingRequestDialog.setContentView(layout);

            }
            if (loadingRequestDialog != null && !loadingRequestDialog.isShowing()) {
                loadingRequestDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏请求数据的loading
     */
    @Override
    public void hideRequestLoading() {
        try {
            // If the dialog was never created, the resulting exception is caught and printed.
            loadingRequestDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示阴影
     */
    @Override
    public void showRequestShade() {
        try {
            if (loadingShade == null) {
                View layout = LayoutInflater.from(this).inflate(R.layout.request_loading, null);
                View mShade = layout.findViewById(R.id.viewRl);
                loadingShade = new Dialog(this, R.style.request_loading);
                // With viewRl hidden, only the rest of the request_loading layout is shown in this
                // dialog.
                mShade.setVisibility(View.GONE);
                // The empty listener makes the root consume taps, so they do nothing while the
                // shade is up.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                loadingShade.setCancelable(true);
                loadingShade.setCanceledOnTouchOutside(false);
                loadingShade.setContentView(layout);
            }
            if (!loadingShade.isShowing()) {
                loadingShade.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String msgLogIn = "您的账户身份验证已失效，请重新登录";

    /**
     * 显示账户错误的dialog
     */
    @Override
    public void accountError(int resultCode) {
        // A new dialog is built on every call and is not stored, so onDestroy does not dismiss it
        // and repeated calls can show several.
        MyCommonDialog mdialog = new MyCommonDialog(getContext(), msgLogIn, "", "", "知道了")
                .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                    @Override
                    public void dialogLeftListener(View v, DialogInterface dialog, int which) {
                    }

                    @Override
                    public void dialogRightListener(View v, DialogInterface dialog, int which) {
                        // Goes straight to the app-level login without dismissing this dialog
                        // first.
                        MyApp.app.doLogIn();
                    }
                });
        mdialog.setcancleAble(false).showDialog();
    }

    /**
     * 如果需要页面中间有阴影loading时，调用此方法，一般用于分享，留言等页面
     */
    @Override
    public void hideShadeLoading() {
        if (loadingShade != null && loadingShade.isShowing()) {
            loadingShade.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        MyUtil.toast(msg);
    }

    @Override
    public void showToast(int resID) {
        // Looks up the string resource, then passes 0 as the second toast argument.
        MyUtil.toast(getResources().getString(resID), 0);
    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 页面跳转
     */
    @Override
    public void startActivity(Class clazz, Map<String, String> params) {
        // Each map entry becomes a String extra under the same key; a null map starts the activity
        // with no extras.
        Intent intent = new Intent(this, clazz);
        if (params != null) {
            Bundle bundle = new Bundle();
            Set<String> set = params.keySet();
            for (String key : set) {
                bundle.putString(key, params.get(key));
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void initErrView() {
        // The error view is looked up by the fixed errLayout id.
        errViewhelper = new ErrViewHolder(getView(R.id.errLayout));
    }

    @Override
    public void onLoading(String loadingTxt) {
        errViewhelper.onLoading(loadingTxt);
    }

    @Override
    public void onHide() {
        errViewhelper.onHide();
    }

    @Override
    public void onError(int type, String msg, String btnTxt, View.OnClickListener reloadListener) {
        errViewhelper.onError(type, msg, btnTxt, reloadListener);
    }


    /**
     * 标题初始化，在oncreate中调用
     */
    protected void initLBtn() {
        // Wires only the back action, leaving the back text as it is; does nothing when the layout
        // has no backLy.
        View back = getView(R.id.backLy);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 可由子类重载实现指定标题
     *
     */
    protected abstract String initTitle();

    /**
     * 可由子类重载实现指定标题
     *
     */
    protected void setTitleName(String titleName) {
        TextView tv = (TextView) findViewById(R.id.title);
        // Concatenating with "" shows a null title as the text "null" instead of throwing.
        if (tv != null)
            tv.setText("" + titleName);
    }

    protected void hideStatusLy() {
        try {
            // The placeholder is hidden below API 19 and from API 21 on, so it stays only on API
            // 19 and 20.
            if (Build.VERSION.SDK_INT < 19 || Build.VERSION.SDK_INT >= 21)// 5.0以上不需要做处理
                if (getView(R.id.abs_status_bar) != null)
                    getView(R.id.abs_status_bar).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // Unregisters first, then dismisses any dialogs still showing so none outlive the
        // activity's window.
        BaseActivityIndexManager.instance().removeIndexActivity(this);
        if (loadingRequestDialog != null && loadingRequestDialog.isShowing()) {
            loadingRequestDialog.dismiss();
        }
        if (loadingShade != null && loadingShade.isShowing()) {
            loadingShade.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shared listener, attached or removed by setLeftExitClickable, that forwards to the
     * onLeftExitClick hook.
     */
    View.OnClickListener onLeftExitClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLeftExitClick();
        }
    };
    /**
     * Shared listener that forwards to onRightClick; enableRightTv and setRightTvClickable attach
     * it when enabled and remove it when disabled.
     */
    View.OnClickListener onRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRightClick();
        }
    };

    protected void onLeftExitClick() {

    }

    /**
     * 调用子布局的setMvpView接口将mvpView引入，调用initView初始化
     */
    protected abstract int setMvpView();

    /**
     * 设置点击
     */
    public void setClick(int id) {
        // The activity itself is the listener, so clicks reach its onClick.
        findViewById(id).setOnClickListener(this);

    }

    /**
     * Activity内设置多个view点击事件，子类中实现onClick中处理点击事件
     */
    public void setClick(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }

    }

    protected void setClick(View... views) {
        for (View view : views) {
            // Each view is passed to setClick(View), which also uses the activity as the listener.
            setClick(view);
        }
    }

    public void setClick(View view) {
        view.setOnClickListener(this);
    }

    /**
     * 左上角默认设置
     * @param enable true,enable
     */
    protected void setLeftExitClickable(boolean enable) {
        if (enable) {
            getView(R.id.leftExitBtn).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.leftExitBtn).setVisibility(View.GONE);
        }
        getView(R.id.leftExitBtn).setEnabled(enable);
        // When disabled, the button is hidden and disabled and its listener is removed.
        findViewById(R.id.leftExitBtn).setOnClickListener(enable ? onLeftExitClick : null);
    }

    protected void setLeftTvBtn(String title) {
        View back = getView(R.id.backLy);
        TextView tvTitle = getView(R.id.back);
        ((ImageView) getView(R.id.backIcon)).setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        if (back != null) {
            tvTitle.setText(title);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected void setRightIcon(int id) {
        getView(R.id.rightLy).setVisibility(View.VISIBLE);
        ((ImageView) getView(R.id.rightIcon)).setImageResource(id);
        // Re-attaches the forwarding listener, so taps reach onRightClick.
        setRightClick();
    }

    protected void setRightIconEnable(boolean enable) {
        getView(R.id.rightLy).setVisibility(View.VISIBLE);
        ((ImageView) getView(R.id.rightIcon)).setEnabled(enable);
        setRightClick();
    }

    /**
     * 右上角按钮
     * @param text 按钮文字
     * @param colorId 文字颜色资源id
     */
    protected void setRightTv(String text, int colorId) {
        getView(R.id.rightLy).setVisibility(View.VISIBLE);
        TextView tvTitle = getView(R.id.rightTv);
        tvTitle.setText(text);
        tvTitle.setTextColor(getResources().getColor(colorId));
        setRightClick();
    }

    /**
     * 右上角按钮
     * @param text 按钮文字
     * @param enable true,enable
     */
    protected void setRightTvClickable(String text, boolean enable) {
        getView(R.id.rightLy).setVisibility(View.VISIBLE);
        TextView tvTitle = getView(R.id.rightTv);
        tvTitle.setText(text);
        getView(R.id.rightLy).setEnabled(enable);
        // Disabled text uses c_f9 here, while enableRightTv uses c_cc.
        tvTitle.setTextColor(getResources().getColor(enable ? R.color.white : R.color.c_f9));
        findViewById(R.id.rightLy).setOnClickListener(enable ? onRightClick : null);
    }

    /**
     * 主要用于设置textview的内容
     * @param id id
     * @param <T> 控件类型，只能是textView
     * @param content 需要展示的内容
     */
    protected <T extends TextView> void setTextView(int id, String content) {
        // Throws if the id is missing or the view is not a TextView.
        T t = getView(id);
        t.setText(content);
    }

    protected void showLBtn() {
        getView(R.id.backLy).setVisibility(View.VISIBLE);
    }

    protected void showTv(int id, String text) {
        // Failures such as a missing id or a non-TextView are printed, not thrown.
        try {
            ((TextView) getView(id)).setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startActivity(Class<?> next, String key, String value) {
        Intent intent = new Intent(this, next);
        // Stores the value as a single extra under the given key.
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<?> next, String key, Integer value) {
        Intent intent = new Intent(this, next);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageIn replaces this value right away through updateCurrentpageID, so the ID that is
        // kept is the second one made during this resume.
        currentPageId = UUID.randomUUID().toString() +
                "_" + System.currentTimeMillis();
        LogUtil.d(TAG, "into onResume()");
        onPageIn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "into onPause()");
        // Page exit is reported after the framework pause has run.
        onPageOut();
    }

    /**
     * Empty until the first resume.
     */
    protected String currentPageId = "";

    @Override
    public String getCurrentpageID() {
        return currentPageId;
    }

    @Override
    public void onPageIn() {
        updateCurrentpageID();
        if (!TextUtils.isEmpty(getCurrentpageCode())) {
            // Statistic reads this activity's page code and ID through the interfaces it
            // implements.
            Statistic.getDefault().onPageIn(this);
            Log.d("PageStatistic: ", "onPageIn " + this.getClass().getSimpleName());
        }
    }

    @Override
    public void onPageOut() {
        if (!TextUtils.isEmpty(getCurrentpageCode())) {
            Statistic.getDefault().onPageOut(this);
            Log.d("PageStatistic: ", "onPageOut " + this.getClass().getSimpleName());
            // Saves this page's code as the previous page code after its exit is reported.
            Statistic.getDefault().setPrePagecode(getCurrentpageCode());
        }
    }

    @Override
    public void updateCurrentpageID() {
        // The format is a random UUID, an underscore, then epoch milliseconds, e.g. a 36-character
        // UUID + "_" + a 13-digit time, 50 characters in all.
        currentPageId = UUID.randomUUID().toString() +
                "_" + System.currentTimeMillis();
    }

}
