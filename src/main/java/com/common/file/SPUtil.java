/*
 * Static helpers that read and write SharedPreferences in three separate files: "userinfo" for the
 * user name, "data" for config strings and "ihr" for all other values. Objects are stored in "ihr"
 * as fastjson JSON strings and parsed back with a TypeReference, so putObject and getData pair up
 * under the same key. Each call looks up the preferences file again; nothing is cached in fields.
 */
package com.common.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zendenor.ihr.MyApp;

/**
 * sp调用工具类
 */

public class SPUtil {
    public static String getUserName() {
        return MyApp.context.getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .getString("username", "");
    }

    public static void saveUserName(String username) {
        // Written with commit(), which returns only after the write finishes, while the other
        // writers queue theirs with apply().
        MyApp.context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).
                edit().putString("username", username).commit();
    }

    /**
     * 存储
     */

    public static void putString(String key, String value) {
        // Every "ihr" writer opens a fresh editor and applies it, so each call is an independent
        // write.
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setConfig(String key, String value) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("data",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getConfig(String key) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("data",
                        MyApp.getContext().MODE_PRIVATE);
        // A missing config key reads as an empty string.
        return sharedPreferences.getString(key, "");
    }

    /**
     * 获取
     *
     * @param key key
     * @return String
     */
    public static String getString(String key) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);

        // Null is the default, which PubLicData.needCheckUpDate treats as never stamped.
        return sharedPreferences.getString(key, null);
    }

    /**
     * 存储Object 为字符串
     *
     * @param key  关键字
     * @param data 数据对象
     * @param <T>  类型
     */
    public static <T> void putObject(String key, T data) {
        // Null data is ignored and the old value is kept. To overwrite with nothing, callers pass
        // an empty string, which is stored as the JSON text of an empty string.
        if (data != null) {
            SharedPreferences sharedPreferences =
                    MyApp.getContext().getSharedPreferences("ihr",
                            MyApp.getContext().MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, JSON.toJSONString(data));
            editor.apply();
        }
    }

    /**
     * @return 返回对应类型的数据对象
     */
    public static <T> T getData(String key, TypeReference<T> mTypeToken) {
        // Parses the raw string from the "ihr" file into the requested type; that string is null
        // when the key was never written.
        return JSON.parseObject(getJsonString(key), mTypeToken);
    }

    /**
     * @return json 数据对象 字符串
     */
    public static String getJsonString(String key) {
        return getString(key);
    }

    /**
     * 清理所有数据
     */
    public static void clean() {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clears the whole "ihr" file, including the update-check stamp and the per-user job data
        // written by PubLicData, but not "userinfo", "data" or the profile file.
        editor.clear();
        editor.apply();
    }

    /**
     * 清理
     */
    public static void cleanUser() {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("userinfo",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clears only the "userinfo" file, which holds the saved user name.
        editor.clear();
        editor.apply();
    }

    /**
     * 获取boolen
     */
    public static Boolean getBoolen(String key) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);

        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 保存boolen
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
     /**
     * 保存long
     */
    public static void putLong(String key, long value) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 保存int
     */
    public static void putIng(String key, int value) {
        // Stored as an int in "ihr"; getInt reads it back, returning -1 or a chosen default when
        // the key is missing.
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(String key) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);

        // -1 marks a missing key, so a stored -1 cannot be told apart from no value.
        return sharedPreferences.getLong(key, -1);
    }


     public static int getInt(String key) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);

        // Same -1 default as getLong; the overload below lets callers pick their own default.
        return sharedPreferences.getInt(key, -1);
    }
    public static int getInt(String key,int defaultint) {
        SharedPreferences sharedPreferences =
                MyApp.getContext().getSharedPreferences("ihr",
                        MyApp.getContext().MODE_PRIVATE);

        return sharedPreferences.getInt(key, defaultint);
    }
}
