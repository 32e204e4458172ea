/*
 * Lazily created singleton that points a Fresco SimpleDraweeView at an image URI through a new
 * pipeline controller; a null or empty URI leaves the view untouched.
 */
package com.common.image;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {
    private static ImageLoader instance;
    public static ImageLoader getInstance() {
        if(instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void setImg(String imgUri, SimpleDraweeView img , int width , int heigh ){
        if(imgUri==null || imgUri.isEmpty())return;

        Uri uri = Uri.parse(imgUri);

        ImageRequest request  = ImageRequestBuilder.newBuilderWithSource(uri)
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(img.getController())
                .build();
        img.setController(controller);
    }

}
