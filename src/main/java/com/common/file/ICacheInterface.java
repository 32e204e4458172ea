package com.common.file;

import android.support.annotation.z;

/**
 * 缓存类
 */

public interface ICacheInterface {

    void cache(@z String key, Object value);

    /**
     * clear() drops every entry, while clear(key) below removes a single one.
     */
    void clear();

    @z
    String get(String key);

    void clear(String key);
}
