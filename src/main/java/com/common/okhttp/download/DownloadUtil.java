package com.common.okhttp.download;

import android.os.Handler;
import android.support.annotation.z;

import com.common.thread.ThreadPools;
import com.zendenor.ihr.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.e;
import okhttp3.y;

public class DownloadUtil {

    private DownloadUtil() {
    }


    public static e downloadAsync(@z String url, @z File target, @z DownloadListener listener) {
        aa request = new aa.a().a(url).d();
        e call = new y().a(request);
        ThreadPools.execute(new DownLoadRun(call, listener, target));
        return call;
    }

    public static void downloadSync(@z String url, @z File target, @z DownloadListener listener) {
        aa request = new aa.a().a(url).d();
        e call = new y().a(request);
        new DownLoadRun(call, listener, target).run();
    }

    private static final class DownLoadRun implements Runnable {

        private final e call;
        private final ToMainThreadProgressWrapper wrapper;
        private final File target;

        DownLoadRun(e call, DownloadListener listener, File target) {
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
                ac response = call.b();
                if (response.c() == 200) {
                    ad body = response.h();

                    long totalSize = body.b();
                    long currentTotal = 0;

                    wrapper.onStart(totalSize);
                    is = body.d();
                    fos = new FileOutputStream(target);
                    int progress = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        currentTotal += len;
                        int cp = totalSize <= 0 ? 100 : (int) (currentTotal * 100 / totalSize);
                        if (cp > progress) {
                            progress = cp;
                            wrapper.onProgress(progress);
                        }
                    }
                    wrapper.onComplete();
                } else {
                    wrapper.onFailed(response.c(), response.e());
                }
            } catch (IOException e) {
                e.printStackTrace();
                wrapper.onError(e);
            } finally {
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
