package com.zendenor.ihr.userInfo.company.module;

import android.graphics.Bitmap;

/**
 * 本地图片读取
 */
public class ImageUtil {

    /**
     * 长边缩到此值附近
     */
    private static final int SMALL_SIZE = 480;

    private ImageUtil() {
    }

    /**
     * 以较小的尺寸解码本地图片，失败时为 null
     */
    public static Bitmap getSmallBitmap(String path) {
        return ImageCacheUtil.getResizedBitmap(path, null, null, null, SMALL_SIZE, false);
    }
}
