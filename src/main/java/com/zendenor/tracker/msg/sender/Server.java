package com.zendenor.tracker.msg.sender;

import android.net.Uri;
import android.util.Base64;

import com.common.http.ServerHost;
import com.zendenor.tracker.error.TrackerException;
import com.zendenor.tracker.error.TrackerServerException;
import com.zendenor.tracker.stsc.Agnes;
import com.zendenor.tracker.util.Algorithm;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public abstract class Server {
    private static final String RESPONSE_FAILED = "Get a failed response code from server, head info is : ";
    private static final String CLOSE_FAILED = "Error occurs when closing connection";
    private static final String TAG="zlstscTracker_Server";
    private static String url="https://analytics.example/sdk1";
    private static String url_debug=ServerHost.rewrite("http://203.0.113.51:8181/sdk1");
    public static void sendMessage(JSONObject head, byte body[]) {
        BufferedOutputStream bos = null;
        OutputStream os = null;
        HttpURLConnection con = null;
        long sndts = System.currentTimeMillis();
        byte[] headb = null;
        byte[] sb=Long.toString(sndts).getBytes();
        headb = head.toString().getBytes();
        int i = 0;
        byte val = 0;
        int slen = sb.length;
        for (i = 0; i < headb.length; i++) {
            val = headb[i];
            headb[i] = (byte) (val ^ sb[i % slen]);
        }
        try {
            Agnes.getInstance().getConfig();

            String addr=ServerHost.rewrite(url);

            URL postUrl = new URL(addr);
            con = (HttpURLConnection) postUrl.openConnection();
            con.setRequestMethod("POST");
            con.setConnectTimeout(5000);
            con.setReadTimeout(10000);

            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("magicnumber", "ZLSDKMSGv1")
                    .appendQueryParameter("sndts", Base64.encodeToString(Algorithm.long2Byte(sndts), Base64.DEFAULT))
                    .appendQueryParameter("head", Base64.encodeToString(headb, Base64.DEFAULT))
                    .appendQueryParameter("msg", Base64.encodeToString(body, Base64.DEFAULT));
            String querystr = builder.build().getEncodedQuery();

            con.setDoOutput(true);
            os = con.getOutputStream();
            bos = new BufferedOutputStream(os);
            bos.write(querystr.getBytes("UTF-8"));
            bos.flush();

            if (con.getResponseCode() != 200) {
                throw new TrackerServerException(RESPONSE_FAILED + ":" + con.getResponseCode());
            }
        } catch (Exception ex) {
            throw new TrackerException("send message exception", ex);
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (os != null) {
                    os.close();
                }
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception exp) {
                new TrackerException(CLOSE_FAILED, exp);
            }
        }
    }
}
