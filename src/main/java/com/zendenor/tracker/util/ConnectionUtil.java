/*
 * Performs a blocking HTTP GET and returns the response body as one string. The URL is passed
 * through ServerHost.rewrite, then "?" and the caller's parameter string are appended as given;
 * connecting and reading each time out after 10 seconds. Body lines are read as UTF-8 and joined
 * without line breaks.
 */
package com.zendenor.tracker.util;

import android.util.Log;

import com.common.http.ServerHost;
import com.zendenor.tracker.error.TrackerException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class ConnectionUtil {
    /**
     * 向指定URL发送GET方法的请求
     *
     * @param url   发送请求的URL
     * @param param 请求参数，请求参数应该是字符串的形式 name1=value1&name2=value2 的形式。
     * @return URL 所代表远程资源的响应结果
     */
    public static String sendGet(String url, String param) {
        BufferedReader in = null;
        StringBuffer result = new StringBuffer();
        try {
            String urlName = ServerHost.rewrite(url) + "?" + param;
            URL realUrl = new URL(urlName);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置超时
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // 建立实际的连接
            connection.connect();
            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
            String line;
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            Log.i("Agnes_connectionUtil","exception:"+e);
            // Any failure, including a timeout or malformed URL, reaches the caller as a
            // TrackerException carrying only a message.
            throw new TrackerException("Failed to send http get request");
        }
        // 使用finally块来关闭输入流
        finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // An exception thrown here from finally replaces any TrackerException already
                // thrown by the try block.
                throw new TrackerException("Failed to close http connection");
            }
        }
        return result.toString();
    }
}
