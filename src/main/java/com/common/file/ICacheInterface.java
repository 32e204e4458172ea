/*
 * Key-value cache: store objects by key, read them as strings, clear entries.
 */
package com.common.file;

import android.support.annotation.NonNull;

/**
 * 缓存类
 */

public interface ICacheInterface {

    void cache(@NonNull String key, Object value);

    void clear();

    @NonNull
    String get(String key);

    void clear(String key);
}
