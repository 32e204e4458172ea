// Stand-in for Fresco (see drawee/backends/pipeline/Fresco.java): the pipeline's settings; the
// images go through Glide, so none are kept.
package com.facebook.imagepipeline.core;

public class ImagePipelineConfig {

    public static class Builder {
        public ImagePipelineConfig build() {
            return new ImagePipelineConfig();
        }
    }
}
