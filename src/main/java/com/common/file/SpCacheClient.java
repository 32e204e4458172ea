/*
 * SharedPreferences-backed ICacheInterface: each instance opens the preferences file named by its
 * key, stores values as fastjson JSON strings, and reuses one editor for all writes.
 */
package com.common.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendenor.ihr.MyApp;

/**
 * sharePreference 数据缓存
 */
public class SpCacheClient implements ICacheInterface {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String cacheKey;

    public SpCacheClient(String key) {
        cacheKey = key;
        preferences = MyApp.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public void cache(@NonNull String key, Object value) {
        editor.putString(key, JSON.toJSONString(value));
        editor.apply();
    }

    @Override
    public synchronized void clear() {
        editor.clear();
        // Clearing is synchronized and committed synchronously, whereas cache and clear(key) apply
        // in the background.
        editor.commit();
    }

    @NonNull
    @Override
    public String get(@NonNull String key) {
        // Missing keys return an empty string, which keeps the @NonNull promise.
        return preferences.getString(key, "");
    }

    @Override
    public void clear(String key) {
        editor.remove(key);
        editor.apply();
    }
}
