/*
 * WebChromeClient that drives a progress bar from page-load progress and answers web file-input
 * requests by opening an image-only picker through the Activity with REQUEST_FILE_PICKER. The
 * pending WebView callback is kept in static fields, where code outside this class can reach it
 * when the picker result returns. Because these fields and the progress bar are static, the most
 * recent instance or request replaces the earlier ones.
 */
package com.zendenor.ihr.userInfo.authentication.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class OpenFileWebChromeClient extends WebChromeClient {

    Activity mContext;
    /**
     * Static, so every instance shares the bar passed to the latest constructor call.
     */
    public static ProgressBar progressBar;

    public OpenFileWebChromeClient(Activity activity, ProgressBar progressBar) {
        this.mContext = activity;
        OpenFileWebChromeClient.progressBar = progressBar;
    }

    /**
     * The array form holds the callback from onShowFileChooser, and mFilePathCallback holds the
     * single-Uri callback from the openFileChooser overloads.
     */
    public static ValueCallback<Uri[]> mFilePathCallbacks;
    public static ValueCallback<Uri> mFilePathCallback;
    public static int REQUEST_FILE_PICKER = 1;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        try {
            // The bar shows while progress is below 100 and hides at 100; for example, 40 shows it
            // at 40 and 100 hides it. The catch keeps a null bar from throwing out of the
            // callback.
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            progressBar.setProgress(newProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each of the three overloads stores the single-Uri callback and opens the same image-only
     * chooser, ignoring acceptType and capture.
     */
    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
        mFilePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mContext.startActivityForResult(Intent.createChooser(i, "照片选择"), REQUEST_FILE_PICKER);
    }

    public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
        mFilePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mContext.startActivityForResult(Intent.createChooser(i, "照片选择"), REQUEST_FILE_PICKER);
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        mFilePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mContext.startActivityForResult(Intent.createChooser(i, "照片选择"), REQUEST_FILE_PICKER);
    }

    /**
     * WebChrome Title
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser
    (WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mFilePathCallbacks = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mContext.startActivityForResult(Intent.createChooser(i, "照片选择"), REQUEST_FILE_PICKER);
        // Returning true tells the WebView the app will answer the callback; it must later receive
        // a value, even null, or the page cannot open the chooser again.
        return true;
    }
}
