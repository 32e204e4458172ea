package com.zendenor.tracker.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Algorithm {

    private static final String TAG = "zlstscTracker_Algorithm";

    /**
     * signature algorithm
     *
     * @param msg
     * @return lowercase hex MD5 of the UTF-8 bytes, or null if MD5 is unavailable
     */
    public static String getMd5(String msg) {
        String resStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(msg.getBytes(Charset.forName("utf-8")));
            byte[] temp = md5.digest();

            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < temp.length; i++) {
                int d = temp[i];
                if (d < 0) {
                    d = d + 256;
                }
                if (d < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(d));
            }
            resStr = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resStr;
    }

    /**
     * Encrypts data with DES/CBC/PKCS5Padding.
     *
     * @param data plain bytes
     * @param key  raw DES key bytes
     * @return encrypted bytes
     */
    public static byte[] desEncrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        SecretKeySpec securityKey = new SecretKeySpec(key, "DES");

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, securityKey);

        return cipher.doFinal(data);
    }

    /**
     * Decrypts data with DES/CBC/PKCS5Padding.
     *
     * @param src encrypted bytes
     * @param key raw DES key bytes, same as used for encryption
     * @return decrypted bytes
     */

    public static byte[] desDecrypt(byte[] src, byte[] key)
            throws GeneralSecurityException {
        SecretKeySpec securityKey = new SecretKeySpec(key, "DES");

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, securityKey);

        return cipher.doFinal(src);
    }

    /**
     * Converts a byte array to a hex string.
     *
     * @param b
     * @return
     * @throws Exception
     */
    public static String byteArr2HexStr(byte[] b) throws Exception {
        int iLen = b.length;
        // two hex characters per byte
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp = b[i];
            // map negative bytes to 0..255
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            // pad values below 0x10 with a leading zero
            if (intTmp < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }

    /**
     * Converts a hex string to a byte array.
     *
     * @param str hex string
     * @return decoded bytes
     * @throws Exception
     */
    public static byte[] hexStr2ByteArr(String str) throws Exception {
        byte[] byteArr = str.getBytes();
        int iLen = byteArr.length;
        // two characters make one byte
        byte[] result = new byte[iLen / 2];
        for (int i = 0; i < iLen; i = i + 2) {
            String strTmp = new String(byteArr, i, 2);
            result[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }

        return result;
    }

    /**
     * Swaps the case of ASCII letters.
     * @param str
     * @return
     */
    public static String stringChangeCapital(String str){
        char[] result = str.toCharArray();

        for (int i = 0; i < str.length(); i++) {
            if (result[i] >= 'a' && result[i] <= 'z') {
                result[i] = Character.toUpperCase(result[i]);
            } else if (result[i] >= 'A' && result[i] <= 'Z') {
                result[i] = Character.toLowerCase(result[i]);
            }
        }

        return String.valueOf(result);
    }

    /**
     * Converts a long to 8 bytes, least significant byte first.
     *
     * @param res
     * @return
     */
    public static byte[] long2Byte(long res) {
        byte[] buffer = new byte[8];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = Long.valueOf(0xffL & res).byteValue();
            res >>= 8;
        }
        return buffer;
    }

    public static byte[] int2Byte(int i) {
        long res = i;
        byte[] buffer = new byte[4];
        for (int j = 0; j < buffer.length; j++) {
            buffer[j] = Long.valueOf(0xffL & res).byteValue();
            res >>= 8;
        }
        return buffer;
    }

    /**
     * Gzip-compresses a message.
     *
     * @param msg raw message bytes
     * @return compressed bytes
     */
    public static byte[] gZipMsg(byte[] msg) {

        ByteArrayOutputStream outputStream = null;
        byte[] res = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(msg);
            gzipOutputStream.finish();
            res = outputStream.toByteArray();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "gZipMsg err", e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (gzipOutputStream != null) {
                    gzipOutputStream.close();
                }
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "gZipMsg close outputstream err", e);
            }

        }
        TrackerLog.log(TAG, "", "gZipMsg:input:" + msg.length + ",output:" +res.length);
        return res;
    }

    /**
     * Decompresses a gzip message.
     *
     * @param msg compressed bytes
     * @return decompressed bytes, or null on failure
     */
    public static byte[] ungZipMsg(byte[] msg) {
        ByteArrayInputStream in = null;
        GZIPInputStream ginzip = null;
        byte[] res = null;
        ByteArrayOutputStream outputStream = null;
        try {

            in = new ByteArrayInputStream(msg);
            ginzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset;
            outputStream = new ByteArrayOutputStream();
            while ((offset = ginzip.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, offset);
            }
            res = outputStream.toByteArray();
            outputStream.flush();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "ungZip msg err", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (ginzip != null) {
                    ginzip.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "ungZip close outputstream err", e);
            }

        }
        return res;
    }
}
