/*
 * Builds the parts of an OkHttp request for HTTP.Builder. These are a Request.Builder with the
 * session and device headers, a query string, a form body or a JSON body, and an SSL socket
 * factory that trusts the given certificates. The query and form builders read either a HashMap or
 * any object's declared fields. isNetError recognises the codes that HTTP produces for network
 * failures.
 */
package com.common.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetParams;
import com.common.file.Profile;
import com.zendenor.ihr.MyApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.MediaType;

public class HttpUtil {

    /**
     * json类型
     */
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");


    public static Request.Builder createBuilder() {
        Request.Builder builder = new Request.Builder();
        String query = Profile.get().getSelectPointData();

        // departmentId is sent only for RD users whose stored selection parses as a nonzero long.
        // isRDUser is checked before parsing, and a non-numeric selection makes Long.parseLong
        // throw out of this method.
        if (!TextUtils.isEmpty(query) && query.length() > 0 && MyUtil.isRDUser() && 0 != Long.parseLong(query)) {
            builder.addHeader("departmentId", query);
        }
        // These headers are read when the builder is created, so a builder made before the tokens
        // change still carries the old at and rt values.
        builder.addHeader("deviceid", MyUtil.getDeviceID())
                .addHeader("fromsystem","23")
                .addHeader("at", MyUtil.getAccessToken())
                .addHeader("rt", MyUtil.getRefreshToken())
                .addHeader("version", MyUtil.getVersionName())
                .addHeader("channel", NetParams.getChannelName(MyApp.context));

        return builder;
    }


    /**
     * Returns pairs that each start with "&", for appending to a URL that already has a query. For
     * example, a HashMap {page=1, q="a b"} gives "&page=1&q=a+b" in HashMap order; only values are
     * encoded, not keys.
     */
    public static <T> String createGetParams(T params) {
        if (params == null) return "";

        StringBuilder sb = new StringBuilder();
        try {
            // Only HashMap and its subclasses take the map path. Any other Map, such as a TreeMap,
            // falls through to reflection and is read by its own internal fields.
            if (params instanceof HashMap) {
                for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) params).entrySet()) {
                    Object n = entry.getKey();
                    Object v = entry.getValue();
                    if (v != null) {
                        sb.append("&").append(n).append("=").append(URLEncoder.encode(String.valueOf(v), "UTF-8"));
                        LogUtils.i("|" + n + ": " + v);
                    }
                }
            } else {
                // Reads the declared fields of the runtime class, including static ones but not
                // inherited ones. Null values and the String "null" are skipped.
                Field[] fields = params.getClass().getDeclaredFields();
                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    Object value = field.get(params);
                    if (value != null&&!value.equals("null")) {
                        sb.append("&").append(name).append("=").append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                        LogUtils.i("|" + name + ": " + value);
                    }
                }
            }
        } catch (IllegalAccessException | UnsupportedEncodingException e) {
            // An access or encoding failure ends the loop, but the pairs appended so far are still
            // returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Names and values are added unencoded, and FormBody does the form encoding. Null params give
     * an empty body.
     */
    public static <T> RequestBody createFormBody(T params) {
        FormBody.Builder rb = (new FormBody.Builder());

        if (params != null) {
            if (params instanceof HashMap) {
                for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) params).entrySet()) {
                    Object n = entry.getKey();
                    Object v = entry.getValue();
                    if (v != null) {
                        rb.add("" + n, "" + v);
                        LogUtils.i("|" + n + ": " + v);
                    }
                }
            } else {
                Field[] fields = params.getClass().getDeclaredFields();
                for (Field field : fields) {
                    field.setAccessible(true);
                    try {
                        String name = field.getName();
                        // String concatenation turns null into "null", so both null fields and
                        // fields holding the text "null" are left out.
                        String value = "" + field.get(params);
                        if(!value.equals("null")) {
                            rb.add("" + name, "" + value);
                            LogUtils.i("|" + name + ": " + value);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return rb.build();
    }

    public static <T> RequestBody createJsonBody(T params) {
        // Serializes the whole object with fastjson; the empty-string prefix ensures a non-null
        // String reaches RequestBody.create.
        String jsonStr = "" + JSON.toJSONString(params);
        return RequestBody.create(mediaType, jsonStr);
    }

    /**
     * Loads each stream into an empty in-memory KeyStore under the aliases "0", "1" and so on, and
     * closes each stream after loading it. It then builds a TLS socket factory from a
     * TrustManagerFactory over that store. Any exception is printed and null is returned.
     */
    public static SSLSocketFactory getCertificates(InputStream... certificates) {

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            trustManagerFactory.init(keyStore);

            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            SSLSocketFactory sSLSocketFactory = sslContext.getSocketFactory();
            return sSLSocketFactory;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @return 请求是否是网络问题
     */
    public static boolean isNetError(int code) {
        // 0 comes from HTTP.start when there is no network, 798 from a socket timeout, and 404
        // from other IO failures. A real HTTP 404 response also matches.
        return code == 0 || code == 798 || code == 404;
    }

}
