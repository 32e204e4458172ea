/* Stand-in for Matisse (not served), the in-app photo picker. There is no picker screen here:
 * forResult hands the choice to the device's own picker (ACTION_GET_CONTENT for the chosen mime
 * type) with the caller's request code, and obtainPathResult turns the picked Uri in the result
 * into a file path (a file Uri's path, or the _data column of a content Uri). The builder's
 * display options (count, grid size, orientation, thumbnails, capture) have no picker to apply
 * to and are kept only. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null || data.getData() == null) {
            return paths;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
        } else if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = com.zendenor.ihr.MyApp.getContext().getContentResolver()
                        .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    paths.add(cursor.getString(0));
                }
            } catch (Exception e) {
                // unreadable Uri
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return paths;
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        private boolean countable;
        private boolean capture;
        private CaptureStrategy captureStrategy;
        private int maxSelectable = 1;
        private int gridExpectedSize;
        private int orientation;
        private float thumbnailScale;
        private GlideEngine imageEngine;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator countable(boolean countable) {
            this.countable = countable;
            return this;
        }

        public SelectionCreator capture(boolean capture) {
            this.capture = capture;
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
            this.captureStrategy = captureStrategy;
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator gridExpectedSize(int size) {
            this.gridExpectedSize = size;
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            this.thumbnailScale = scale;
            return this;
        }

        public SelectionCreator imageEngine(GlideEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeTypes.isEmpty() ? "image/*" : mimeTypes.iterator().next().getMimeType());
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
