package com.zendenor.ihr.userInfo.company.module;

import android.graphics.Bitmap;

import com.common.image.BitmapFcty;

/**
 * 图片压缩、缩放
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 按目标宽高采样解码本地图片，失败时为 null
     */
    public static Bitmap compressBitmap(String path, int reqWidth, int reqHeight) {
        return BitmapFcty.resize(path, reqWidth, reqHeight);
    }

    /**
     * 把图片缩放到给定的宽高
     */
    public static Bitmap zoom(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
    }
}
