/* Stand-in for Matisse's MimeType (not served): the kinds of media to pick; ofImage() is images. */
package com.zhihu.matisse;

import java.util.Collections;
import java.util.Set;

public enum MimeType {
    IMAGE("image/*");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static Set<MimeType> ofImage() {
        return Collections.singleton(IMAGE);
    }
}
