/*
 * Base fragment that folds three visibility signals (hide/show transactions, the pager's
 * user-visible hint, and resume/pause/stop) into one active or sleeping state. It calls activeView
 * and sleepView only on real transitions, and calls lazyLoad once after the view exists. The root
 * view is inflated once and kept when the view is recreated, then detached from any old parent
 * before it is reused. It also holds shared UI helpers: a loading/error overlay handled by
 * ErrViewHolder, click wiring, toasts, activity-launch overloads that pack extras, a blocking
 * request-loading dialog and an account-error dialog. Page-in and page-out statistics are sent
 * only when a subclass returns a non-empty page code.
 */
package com.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.cmmutil.MyUtil;
import com.common.statistic.Statistic;
import com.common.widget.customdialog.MyCommonDialog;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.LogInBiz;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public abstract class AbsBaseFragment extends Fragment implements View.OnClickListener, IBaseView, Statistic.IBasicParams, Statistic.IPageEvent {
    protected View rootView;
    /**
     * Mirrors the last onHiddenChanged argument; onResume and onPause check isHidden() directly.
     */
    boolean isViewHidden;  //fragment是否隐藏，是否可见判断

    /**
     * Lets activeView and sleepView fire only when the state actually flips. For example, a true
     * hint followed by onResume calls actViewTrans twice, but activeView runs once.
     */
    protected boolean isViewActive = false; //activeView sleepView标志是否生效 关联lazyLoad方法
    boolean isViewVisible;
    /**
     * Nothing here resets it, so lazyLoad runs at most once per fragment instance, even if the
     * view is recreated.
     */
    protected boolean lazyLoaded = false;   //lazy标志
    /**
     * Set at the end of onCreateView. Until then lazyViewTrans does nothing, because
     * setUserVisibleHint can arrive before the view exists.
     */
    protected boolean viewCreated = false;
    /**
     * Rebuilt in every onCreateView; onLoading, onHide and onError dereference it, so they must
     * not be called before the view is created.
     */
    ErrViewHolder errViewHolder;

    @LayoutRes
    protected abstract int setView(LayoutInflater inflater);

    @NonNull
    protected abstract String pageName();

    /**
     * Unchecked cast to whatever type the caller assigns to, so a wrong type fails with
     * ClassCastException at the call site; rootView must already be inflated.
     */
    protected <V extends View> V getView(int id) {
        return (V) rootView.findViewById(id);
    }

    /**
     * 1.首次显示 或者第一次从隐藏->显示生效
     */
    public abstract void activeView();

    /**
     * 2.正式 进入隐藏和可见 关联lazyLoad方法
     */
    public abstract void sleepView();

    protected abstract void lazyLoad();

    boolean noUse;

    /**
     * Always returns false; sleepView runs only if the page is currently active, so repeated hide
     * and stop signals collapse into one call.
     */
    protected boolean sleepViewTrans() {//sleepView
        if (isViewActive) {
            isViewActive = false;
            sleepView();
        }
        return false;
    }

    /**
     * Activates on the first visible signal, then tries lazy loading on every call. A page shown
     * before its view existed therefore still loads when onResume calls this after onCreateView.
     */
    protected boolean actViewTrans() {//activeView
        if (!isViewActive) {
            isViewActive = true;
            activeView();
        }
        lazyViewTrans();
        return true;
    }

    /**
     * Checks only viewCreated and lazyLoaded, not visibility, so callers must invoke it only when
     * the page is being shown.
     */
    protected boolean lazyViewTrans() { //lazyLoad
        if (viewCreated) {
            if (!lazyLoaded) {
                lazyLoad();
                lazyLoaded = true;
            }
        }
        return true;
    }

    /**
     * Handles show/hide transactions: the active/sleep transition runs first, then the matching
     * page-in or page-out statistic.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isViewHidden = hidden;
        if (hidden) {
            noUse = sleepViewTrans();
        } else {
            noUse = actViewTrans();
        }

        if (hidden) {
            onPageOut();
        } else {
            onPageIn();
        }
    }

    /**
     * The pager may set this before onCreateView, in which case activeView runs at once while
     * lazyLoad waits until the view has been created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isViewVisible = isVisibleToUser;
        if (isVisibleToUser) {
            noUse = actViewTrans();
        } else {
            noUse = sleepViewTrans();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only the first time, with no parent, so a later onCreateView reuses the same
        // View tree and the state held in its views.
        if (rootView == null) {
            rootView = inflater.inflate(setView(inflater), null);
        }
        //缓存的rootView需要判断是否已经被加了parent，如果有则需要移除(destory不会销毁Fragment)
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // Returning a view that still has a parent would make the fragment container's addView
        // throw IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every onCreateView, even for a reused rootView; viewCreated is set last so
        // lazyLoad never runs before initView.
        initErrView();
        initView();
        hideStatusLy();
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the page is both pager-visible and not hidden. It attempts the lazy load,
        // then activation, then page-in; a fragment resumed while off-screen stays asleep.
        if (getUserVisibleHint() && !isHidden()) {
            lazyViewTrans();
            actViewTrans();
            onPageIn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same condition as onResume so each page-out pairs with a page-in sent there.
        if (getUserVisibleHint() && !isHidden()) {
            onPageOut();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sleeps unconditionally, so the next onResume runs activeView again.
        sleepViewTrans();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialogs this fragment opened before the fragment itself is destroyed.
        if (loadingRequestDialog != null && loadingRequestDialog.isShowing()) {
            loadingRequestDialog.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    protected void hideStatusLy() {
        try {
            // getView returns null when the layout has no R.id.abs_status_bar, which the null
            // check handles.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {//****** 小于4.4
                if (getView(R.id.abs_status_bar) != null) {
                    getView(R.id.abs_status_bar).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initErrView() {
        // ErrViewHolder disables itself when the layout has no R.id.errLayout, so fragments
        // without the overlay can still call onLoading, onHide and onError.
        errViewHolder = new ErrViewHolder(getView(R.id.errLayout));
    }

    @Override
    public void onLoading(String text) {
        errViewHolder.onLoading(text);
    }

    @Override
    public void onHide() {
        errViewHolder.onHide();
    }

    @Override
    public void onError(int errImg, String errTv, String errBtn, View.OnClickListener onErrClickListener) {
        errViewHolder.onError(errImg, errTv, errBtn, onErrClickListener);
    }

    /**
     * Throws NullPointerException if the id is absent from rootView; only the varargs overload
     * skips nulls.
     */
    protected void setClick(int id) {
        rootView.findViewById(id).setOnClickListener(this);
    }

    protected void setClick(View v) {
        v.setOnClickListener(this);
    }

    protected void setClick(View... view) {
        for (View v : view) {
            if (v != null)
                v.setOnClickListener(this);
        }
    }

    @Override
    public void showToast(String msg) {
        MyUtil.toast(msg, 0);
    }

    @Override
    public void showToast(int res) {
        MyUtil.showToast(getContext().getResources().getString(res));
    }

    @Override
    public void finish() {

    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * The value travels in a Bundle under the key "data", where the receiver reads it back with
     * getSerializable("data").
     */
    public <T extends Serializable> void startActivity(Class<?> clazz, T c) {
        Intent intent = new Intent(getActivity(), clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", c);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz, String key, String value) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz, String key, Integer value) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }


    @Override
    public void startActivity(Class clazz, Map<String, String> map) {
        Intent intent = new Intent(getActivity(), clazz);
        if (map != null) {
            Bundle bundle = new Bundle();
            Iterator<String> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = map.get(key);
                bundle.putString(key, value);
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void showDialog(String title, String msg, boolean cancle) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancle)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).show();
    }

    @Override
    public void doLogIn(int code, String logInfo) {
        MyApp.app.doLogIn();
    }

    Dialog loadingRequestDialog;

    /**
     * The dialog is built on the first call and reused afterwards, so label takes effect only
     * then; later calls just show it if it is hidden. Back and outside touches cannot cancel it,
     * so every path must end with hideRequestLoading.
     */
    public void showRequestLoading(String label) {
        try {
            if (loadingRequestDialog == null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.request_loading, null);
                loadingRequestDialog = new Dialog(getActivity(), R.style.request_loading);
                TextView loadTv = (TextView) view.findViewById(R.id.loadTV);
                if (label != null && label.length() > 0) {
                    loadTv.setText(label);
                }
                loadingRequestDialog.setCancelable(false);
                loadingRequestDialog.setCanceledOnTouchOutside(false);
                loadingRequestDialog.setContentView(view);
            }

            if (loadingRequestDialog != null && !loadingRequestDialog.isShowing()) {
                loadingRequestDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideRequestLoading() {
        if (loadingRequestDialog != null && loadingRequestDialog.isShowing()) {
            try {
                loadingRequestDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRequestShade() {

    }

    @Override
    public void hideShadeLoading() {

    }

    MyCommonDialog mDialog;

    @Override
    public void accountError(int code) {
        LogInBiz.getIns().clearLoginData();
        String msg = "";
        switch (code) {
            case 22007:
                msg = "您的账号被放入黑名单！\n详情请咨询客服：400-000-0000";
                break;
            case 22008:
                msg = "您的IP已被放入黑名单！\n详情请咨询客服：400-000-0000";
                break;
        }
        if (mDialog != null && mDialog.isDialogShow()) {
            return;
        }
        mDialog = new MyCommonDialog(getContext(), msg, "", "", "知道了")
                .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                    @Override
                    public void dialogLeftListener(View v, DialogInterface dialog, int index) {

                    }

                    @Override
                    public void dialogRightListener(View v, DialogInterface dialog, int index) {
                        MyApp.app.doLogIn();
                    }
                });
        if (!mDialog.isDialogShow()) {
            mDialog.setcancleAble(false).showDialog();
        }
    }

    @Override
    public String getCurrentpageCode() {
        return "";
    }

    /**
     * Empty until the first onPageIn, then replaced on every page-in.
     */
    protected String currentPageId = "";// 记录页面的id
    @Override
    public String getCurrentpageID() {
        return currentPageId;
    }

    /**
     * The id is refreshed even when statistics are off (getCurrentpageCode returns "" here), so
     * each visit has its own id. A subclass enables reporting by returning a page code.
     */
    @Override
    public void onPageIn() {
        updateCurrentpageID();
        if(!TextUtils.isEmpty(getCurrentpageCode())) {
            Statistic.getDefault().onPageIn(this);
            Log.d("PageStatistic: ", "onPageIn " + getClass().getSimpleName());
        }
    }

    /**
     * Records this page's code as the previous page for whichever page comes in next; the log line
     * runs even without a code.
     */
    @Override
    public void onPageOut() {
        if (!TextUtils.isEmpty(getCurrentpageCode())) {
            Statistic.getDefault().onPageOut(this);
            Statistic.getDefault().setPrePagecode(getCurrentpageCode());
        }

        Log.d("PageStatistic: ", "onPageOut " + getClass().getSimpleName());
    }

    @Override
    public void updateCurrentpageID() {
        // Format is a random UUID, an underscore, then System.currentTimeMillis().
        currentPageId = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
    }
}
