package com.common.okhttp.download;

/**
 * 下载回调
 */
public interface DownloadListener {
    /**
     * 下载开始时调用，运行与ui线程，可以进行ui初始化
     */
    void onStart(long totalBytes);

    /**
     * 下载进度，进度0-100
     */
    void onProgress(int progress);

    /**
     * 下载完成，运行在ui线程
     */
    void onComplete();

    /**
     * 下载失败时调用，运行在ui线程
     */
    void onFailed(int errCode, String errMsg);

    /**
     * 下载出错，比如文件无法写入等，和onFailed分开，这样错误好定位些，运行在ui线程
     */
    void onError(Exception e);
}
