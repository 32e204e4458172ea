/*
 * Downloads a URL into a file, either on the ThreadPools executor or on the caller's thread, and
 * relays each stage to a DownloadListener through a main-looper Handler. Both entry points build a
 * new OkHttpClient with a ServerHost interceptor for each download. DownLoadRun executes the call
 * and streams the body into the target file in 10 KB chunks. It reports the start, rising
 * percentages, and then completion, failure or error. ToMainThreadProgressWrapper reposts every
 * one of those events onto the main thread.
 */
package com.common.okhttp.download;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.common.http.ServerHost;
import com.common.thread.ThreadPools;
import com.zendenor.ihr.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class DownloadUtil {

    private DownloadUtil() {
    }


    /**
     * Returns the Call right after handing the work to the pool, so the caller holds it while the
     * download runs.
     */
    public static Call downloadAsync(@NonNull String url, @NonNull File target, @NonNull DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = new OkHttpClient.Builder().addInterceptor(new ServerHost()).build().newCall(request);
        ThreadPools.execute(new DownLoadRun(call, listener, target));
        return call;
    }

    /**
     * This runs the download on the calling thread and returns when it ends. Listener events are
     * still posted to the main looper, so they may arrive after this returns.
     */
    public static void downloadSync(@NonNull String url, @NonNull File target, @NonNull DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = new OkHttpClient.Builder().addInterceptor(new ServerHost()).build().newCall(request);
        new DownLoadRun(call, listener, target).run();
    }

    private static final class DownLoadRun implements Runnable {

        private final Call call;
        private final ToMainThreadProgressWrapper wrapper;
        private final File target;

        DownLoadRun(Call call, DownloadListener listener, File target) {
            this.call = call;
            this.target = target;
            this.wrapper = new ToMainThreadProgressWrapper(listener);
        }

        @Override
        public void run() {
            InputStream is = null;
            byte[] buf = new byte[10 * 1024]; //每次读写10k
            int len = 0;
            FileOutputStream fos = null;
            try {
                Response response = call.execute();
                // Only status 200 is streamed into the file. Any other status becomes onFailed
                // with the server's code and message.
                if (response.code() == 200) {
                    ResponseBody body = response.body();

                    long totalSize = body.contentLength();
                    long currentTotal = 0;

                    // The raw length is passed on, and it may be -1 when the server sends no
                    // length.
                    wrapper.onStart(totalSize);
                    is = body.byteStream();
                    fos = new FileOutputStream(target);
                    int progress = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        currentTotal += len;
                        // A missing length (-1 or 0) reports 100 at once. Otherwise the percentage
                        // is computed, for example 30720 of 102400 bytes gives 30.
                        int cp = totalSize <= 0 ? 100 : (int) (currentTotal * 100 / totalSize);
                        // Only rising values are posted, giving roughly one event per percent
                        // rather than one per 10 KB chunk.
                        if (cp > progress) {
                            progress = cp;
                            wrapper.onProgress(progress);
                        }
                    }
                    wrapper.onComplete();
                } else {
                    wrapper.onFailed(response.code(), response.message());
                    // A non-200 body is never streamed, so it is closed here. On the 200 path the
                    // stream is closed in finally.
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                wrapper.onError(e);
            } finally {
                // Each close has its own guard, so a failure closing the input still lets the file
                // stream close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static final class ToMainThreadProgressWrapper implements DownloadListener {

        private final DownloadListener mListener;
        private final Handler mHandler;

        private ToMainThreadProgressWrapper(DownloadListener listener) {
            mListener = listener;
            // The handler is bound to the main looper via MyApp.context, so listener methods run
            // on the UI thread whichever thread runs DownLoadRun.
            mHandler = new Handler(MyApp.context.getMainLooper());
        }

        @Override
        public void onStart(final long contentLength) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStart(contentLength);
                }
            });
        }

        @Override
        public void onProgress(final int progress) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onProgress(progress);
                }
            });
        }

        @Override
        public void onComplete() {
            // Completion is posted 100 ms late, while every other event is posted immediately.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListener.onComplete();
                }
            }, 100);

        }

        @Override
        public void onFailed(final int errCode, final String errMsg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onFailed(errCode, errMsg);
                }
            });
        }

        @Override
        public void onError(final Exception e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(e);
                }
            });
        }
    }
}
