// Stand-in for Fresco (see Fresco.java): the image a SimpleDraweeView is to show.
package com.facebook.drawee.backends.pipeline;

import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeController {
    private final ImageRequest request;

    PipelineDraweeController(ImageRequest request) {
        this.request = request;
    }

    public ImageRequest getImageRequest() {
        return request;
    }
}
