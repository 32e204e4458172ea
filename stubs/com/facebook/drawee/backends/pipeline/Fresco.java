// Stand-in for Fresco (served, but its native image pipeline can't load under Robolectric):
// the members the app calls, with the image loading handed on to Glide.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static Context context;

    public static void initialize(Context context, ImagePipelineConfig config) {
        Fresco.context = context.getApplicationContext();
    }

    public static boolean hasBeenInitialized() {
        return context != null;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
