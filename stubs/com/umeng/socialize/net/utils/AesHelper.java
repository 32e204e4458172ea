/* Stand-in for Umeng share's AesHelper (not served): only md5 is used, as part of the request
 * signature; it returns the 32-character lowercase hex MD5 of the UTF-8 bytes of its input. */
package com.umeng.socialize.net.utils;

import java.security.MessageDigest;

public class AesHelper {

    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                int v = b & 0xff;
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
