/*
 * EventBus message for the update download. code is one of CODE_FAIL, CODE_COMPLETE or
 * CODE_PROGRESS, and progress is set only by the two-argument constructor, staying 0 otherwise.
 */
package com.zendenor.ihr.update;

public class DownloadEvent {
    public final int code;
    public static final int CODE_FAIL = 0x11;
    public static final int CODE_COMPLETE = 0x12;
    public static final int CODE_PROGRESS = 0x13;

    public int progress; // 进度


    public DownloadEvent(int code) {
        this.code = code;
    }


    public DownloadEvent(int code, int progress) {
        this.code = code;
        this.progress = progress;
    }
}
