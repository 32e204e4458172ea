package com.common.http;

import com.common.cmmutil.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

public class Pool {


    //在这里添加一个http访问的队列池
    static Map<Integer, List<WeakReference<e>>> pool = new HashMap<>();

    public synchronized static void cancelTask(int taskId) {
        LogUtils.i("POOL", "cancelTask: " + taskId);
        if (0 == taskId) {
            return;
        }
        try {
            if (pool.containsKey(taskId)) {
                List<WeakReference<e>> calls = pool.get(taskId);
                for (WeakReference<e> callWeakReference : calls) {
                    LogUtils.i("POOL", "--call.cancel(): " + taskId);
                    if (callWeakReference.get() != null)
                        callWeakReference.get().c();
                }
                calls.clear();

            } else {
                LogUtils.i("POOL", "[][]noCurrentTask: " + taskId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("POOL", e.toString());
        }
    }

    public static void finish(int taskId, WeakReference<e> callWeakReference) {
        if (0 == taskId) {
            return;
        }
        try {
            LogUtils.i("POOL", "finish"+taskId);
            if (pool.containsKey(taskId)) {
                LogUtils.i("POOL", "--remove(call): " + taskId);
                pool.get(taskId).remove(callWeakReference);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("POOL", e.toString());
        }
    }

    public synchronized static void start(int taskId, WeakReference<e> callWeakReference) {
        if (0 == taskId) {
            return;
        }
        try {
            if (!pool.containsKey(taskId)) {
                createNewTask(taskId);
            }
            LogUtils.i("POOL", "++add(call): " + taskId);
            pool.get(taskId).add(callWeakReference);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("POOL", e.toString());
        }
    }

    private static void createNewTask(int taskId) {
        if (0 == taskId) {
            return;
        }
        try {
            LogUtils.i("POOL", "create New Task list: " + taskId);
            pool.put(taskId, new ArrayList<WeakReference<e>>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("POOL", e.toString());
        }
    }
}
