package com.common.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every host the code names at another server: the system property
 * {@value #PROPERTY} (for example http://127.0.0.1:8080) replaces scheme, host and port of each
 * request. Unset, the code's URLs stand.
 */
public class ServerHost implements Interceptor {
    public static final String PROPERTY = "ihr.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }

    public static String rewrite(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url.trim());
        return parsed == null ? url : rewrite(parsed).toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        HttpUrl target = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
