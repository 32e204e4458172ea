// Stand-in for Fresco (see Fresco.java): an ImageView whose image is fetched and decoded by Glide.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.http.ServerHost;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;

public class SimpleDraweeView extends ImageView {
    private PipelineDraweeController controller;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        if (uri == null || uri.isEmpty()) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(ServerHost.rewrite(uri)).into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }

    public PipelineDraweeController getController() {
        return controller;
    }

    public void setController(PipelineDraweeController controller) {
        this.controller = controller;
        setImageURI(controller.getImageRequest().getSourceUri());
    }
}
