/*
 * Builds a Fresco image pipeline config whose network fetches go through a new OkHttp client
 * carrying the ServerHost interceptor, the same interceptor HTTP.init adds to the API client.
 */
package com.common.fresco;

import android.content.Context;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.common.http.ServerHost;

import okhttp3.OkHttpClient;

public class FrescoHelper {

    public static ImagePipelineConfig getOkConfig(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new ServerHost()).build();
        return OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient).build();
    }
}
