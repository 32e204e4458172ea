/*
 * Base activity that hosts one WebView page. initView finds the views, applies shared web
 * settings, and installs a client that copies the page title and hides the progress bar and error
 * overlay when loading ends. It then loads the subclass's URL. Subclasses supply the URL, the
 * close-button choice, cookies and JavaScript interfaces. Back walks web history before leaving,
 * and the WebView's timers and lifecycle follow the activity's pause, resume and destroy.
 * File-chooser results come back in onActivityResult through static callbacks held by
 * OpenFileWebChromeClient.
 */
package com.common.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.authentication.model.MediaUtility;
import com.zendenor.ihr.userInfo.authentication.model.OpenFileWebChromeClient;
import com.zendenor.ihr.userInfo.company.module.BitmapUtils;
import com.zendenor.ihr.userInfo.company.module.ImageUtil;

import java.io.File;

public abstract class AbsH5Activity extends AbsBaseActivity {
    protected ProgressBar progressBar;
    protected WebView webView;
    String url;
    OpenFileWebChromeClient mOpenFileWebChromeClient;

    /**
     * History is cleared and loading stopped only when the page has nowhere left to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.clearHistory();
            webView.stopLoading();
            finish();
        }
    }

    @Override
    protected int setMvpView() {
        return R.layout.abs_h5_activity;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Nullable
    protected abstract String getDefaultLoadUrl();

    protected abstract boolean getIsShowClose();

    protected abstract void setcookies();

    protected abstract void plzSetJsInterface();

    @Override
    public void initView() {
        initH5Views();
        initWebView();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        // pauseTimers pauses timers for every WebView in the process, so onResume must undo it
        // with resumeTimers.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        // The chrome client keeps the progress bar in a static field; it is cleared only if it
        // still points at this activity's bar, so a newer activity's bar is left in place.
        if (OpenFileWebChromeClient.progressBar == progressBar) {
            OpenFileWebChromeClient.progressBar = null;
        }
        super.onDestroy();
    }

    protected void initH5Views() {
        this.webView = (WebView) this.getView(R.id.webView);
        this.progressBar = (ProgressBar) this.getView(R.id.progressBar);
        this.getView(R.id.leftExitBtn).setVisibility(View.VISIBLE);
        this.getView(R.id.leftExitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsH5Activity.this.onClosePressed();
            }
        });

    }

    /**
     * Finishes directly and skips web back history, unlike onBackPressed.
     */
    protected void onClosePressed() {
        webView.stopLoading();
        this.finish();
    }

    private void initWebView() {
        MyUtil.setWebSettings(webView.getSettings());
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this, progressBar);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Shows the document title of whichever page just finished, including pages
                // reached through links.
                AbsH5Activity.this.setTitleName(AbsH5Activity.this.webView.getTitle());
                AbsH5Activity.this.progressBar.setVisibility(View.GONE);
                AbsH5Activity.this.onHide();
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(mOpenFileWebChromeClient);
        url = getDefaultLoadUrl();

        if (getIsShowClose()) {
            showCloseBtn();
        } else {
            hideCloseBtn();
        }
        // Cookies are set before loadUrl is issued, so the first request can carry them.
        if (url != null) {
            setcookies();
        }
        webView.loadUrl(url);
        plzSetJsInterface();
    }

    protected void hideCloseBtn() {
        getView(R.id.leftExitBtn).setVisibility(View.GONE);
    }

    protected void showCloseBtn() {
        getView(R.id.leftExitBtn).setVisibility(View.VISIBLE);
    }

    protected void setTitleLayout(boolean show){
        getView(R.id.abs_title).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int RequestCode, int ResultCode, Intent data) {
        super.onActivityResult(RequestCode, ResultCode, data);
        Uri result = null;
        try {
            if (RequestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
                if (OpenFileWebChromeClient.mFilePathCallback != null) {   // 单个Uri的文件选择回调
                    if (ResultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    if (null != result) {
                        String path = MediaUtility.getPath(this, result);
                        Uri realresult = Uri.fromFile(new File(path));
                        OpenFileWebChromeClient.mFilePathCallback.onReceiveValue(realresult);
                    } else {
                        OpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                    }
                    OpenFileWebChromeClient.mFilePathCallback = null;
                    OpenFileWebChromeClient.mFilePathCallbacks = null;
                }else if (OpenFileWebChromeClient.mFilePathCallbacks != null){ // Uri数组的文件选择回调
                    if (ResultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    if (null != result) {
                        String path = MediaUtility.getPath(this, result);
                        Uri realresult = Uri.fromFile(new File(path));

                        // 另存一份缩小后的图片
                        MyUtil.onSaveImage(this, BitmapUtils.zoom(ImageUtil.getSmallBitmap(path), 200F, 200F), MyUtil.createRandom(false, 11), 2);

                        // The page gets the original file's Uri, not the scaled copy saved above.
                        OpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{realresult});
                    } else {
                        OpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                    }
                    OpenFileWebChromeClient.mFilePathCallback = null;
                    OpenFileWebChromeClient.mFilePathCallbacks = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
