/* Stand-in for packer-ng's PackerNg (not served): the market (channel) name is the text of the
 * installed APK's zip comment, trimmed. An APK with no comment, or no readable APK, gives ""
 * (no market); the caller then falls back to the manifest meta-data. */
package com.mcxiaoke.packer.helper;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

public class PackerNg {
    private static String market;

    public static synchronized String getMarket(Context context) {
        if (market == null) {
            market = readMarket(context);
        }
        return market;
    }

    private static String readMarket(Context context) {
        try {
            String path = context.getApplicationInfo().sourceDir;
            if (path == null || !new File(path).isFile()) {
                return "";
            }
            RandomAccessFile raf = new RandomAccessFile(path, "r");
            try {
                String comment = readZipComment(raf);
                if (comment != null) {
                    return comment.trim();
                }
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            // not an APK with a market comment
        }
        return "";
    }

    /**
     * The zip comment is the text after the end-of-central-directory record (signature
     * 0x06054b50), whose last two fixed bytes give the comment length.
     */
    private static String readZipComment(RandomAccessFile raf) throws Exception {
        long length = raf.length();
        int maxScan = (int) Math.min(length, 0xFFFF + 22);
        byte[] tail = new byte[maxScan];
        raf.seek(length - maxScan);
        raf.readFully(tail);
        for (int i = maxScan - 22; i >= 0; i--) {
            if (tail[i] == 0x50 && tail[i + 1] == 0x4b && tail[i + 2] == 0x05 && tail[i + 3] == 0x06) {
                int commentLength = (tail[i + 20] & 0xff) | ((tail[i + 21] & 0xff) << 8);
                if (i + 22 + commentLength > maxScan) {
                    return null;
                }
                return new String(tail, i + 22, commentLength, "UTF-8");
            }
        }
        return null;
    }
}
