package com.common.fresco;

import android.content.Context;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.y;

public class FrescoHelper {

    public static ImagePipelineConfig getOkConfig(Context context) {
        y okHttpClient = new y();
        return OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient).build();
    }
}
