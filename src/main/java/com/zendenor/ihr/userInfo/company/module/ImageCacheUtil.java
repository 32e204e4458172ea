/*
 * Decodes a bitmap from a file path, a byte array or a content Uri, optionally shrinking it while
 * decoding. A first pass reads only the image bounds, sampleSize picks a power-of-two reduction
 * from them, and a second decode applies that reduction.
 */
package com.zendenor.ihr.userInfo.company.module;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class ImageCacheUtil {
    /**
     * With size of 0 or less, options stays null and the image is decoded at full resolution in a
     * single pass.
     */
    public static Bitmap getResizedBitmap(String path, byte[] bytes, Context context, Uri uri, int size, boolean width) {//width为true,就是说按宽度缩放
        Bitmap srcBmp = null;
        BitmapFactory.Options options = null;
        if (size > 0) {
            options = new BitmapFactory.Options();
            // only read the image dimensions here
            options.inJustDecodeBounds = true;

            decode(path, bytes, context, uri, options);

            int dim = options.outWidth;
            // When width is true only the width is compared with size; otherwise the longer side
            // is used.
            if (!width)
                dim = Math.max(dim, options.outHeight);
            int sampleSize = sampleSize(dim, size);

            // A fresh Options object leaves inJustDecodeBounds false, so the second pass returns
            // real pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
        }

        try {
            srcBmp = decode(path, bytes, context, uri, options);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return srcBmp;
    }

    /**
     * Sources are checked in order (path, then bytes, then uri), so only the first non-null one is
     * used; if all are null the result is null.
     */
    public static Bitmap decode(String path, byte[] bytes, Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bmp = null;
        if (path != null) {
            bmp = BitmapFactory.decodeFile(path, options);
        } else if (bytes != null) {
            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } else if (uri != null) {
            ContentResolver cr = context.getContentResolver();

            InputStream in = null;
            try {
                in = cr.openInputStream(uri);
                bmp = BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return bmp;
    }

    /**
     * Halves dim and doubles sample while dim is at least twice size, at most 10 times, so the
     * result ranges from 1 to 1024. Example: dim 1000, size 200 gives 500 (sample 2), then 250
     * (sample 4), and stops because 250 < 400, returning 4.
     */
    private static int sampleSize(int dim, int size) {
        int i = 0;
        int sample = 1;
        do {
            if (i >= 10 || (dim < size * 2)) {
                break;
            }
            i++;
            dim /= 2;
            sample *= 2;
        } while (true);
        return sample;
    }
}
