// Stand-in for the NetEase IM UI kit (not served): avatars already loaded, by URL, for notifications.
package com.netease.nim.uikit;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ImageLoaderKit {
    private static final Map<String, Bitmap> cache = new HashMap<>();

    /** The cached bitmap of url, or null when it was never loaded (nothing is fetched here). */
    public static synchronized Bitmap getNotificationBitmapFromCache(String url) {
        return url == null ? null : cache.get(url);
    }

    public static synchronized void clear() {
        cache.clear();
    }
}
