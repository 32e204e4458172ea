/*
 * Tracks in-flight OkHttp calls by view task id, so all calls of a screen can be cancelled
 * together. HttpObserver.onStart adds a weak reference through start, onFinish removes it through
 * finish, and cancelTask cancels whatever is still listed. Each public method is synchronized on
 * the class and ignores task id 0, which is the id observers without a BizObserver report.
 */
package com.common.http;

import com.common.cmmutil.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Pool {


    //在这里添加一个http访问的队列池
    static Map<Integer, List<WeakReference<Call>>> pool = new HashMap<>();

    /**
     * Cancels the calls that are still reachable and empties the list, but keeps the key, so later
     * starts with the same id reuse it.
     */
    public synchronized static void cancelTask(int taskId) {
        LogUtils.i("POOL", "cancelTask: " + taskId);
        if (0 == taskId) {
            return;
        }
        try {
            if (pool.containsKey(taskId)) {
                List<WeakReference<Call>> calls = pool.get(taskId);
                for (WeakReference<Call> callWeakReference : calls) {
                    LogUtils.i("POOL", "--call.cancel(): " + taskId);
                    if (callWeakReference.get() != null)
                        callWeakReference.get().cancel();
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

    public synchronized static void finish(int taskId, WeakReference<Call> callWeakReference) {
        if (0 == taskId) {
            return;
        }
        try {
            LogUtils.i("POOL", "finish"+taskId);
            if (pool.containsKey(taskId)) {
                LogUtils.i("POOL", "--remove(call): " + taskId);
                // Matches by identity of the referenced Call, so the fresh WeakReference built in
                // onFinish removes the entry added by start. Entries whose Call has already been
                // collected stay in the list.
                for (java.util.Iterator<WeakReference<Call>> it = pool.get(taskId).iterator(); it.hasNext(); ) if (it.next().get() == callWeakReference.get()) it.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("POOL", e.toString());
        }
    }

    public synchronized static void start(int taskId, WeakReference<Call> callWeakReference) {
        if (0 == taskId) {
            return;
        }
        try {
            // The list for an id is created on first use, and keys are never removed from the map.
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

    /**
     * Private and called only from the synchronized start, so it always runs under the class lock.
     */
    private static void createNewTask(int taskId) {
        if (0 == taskId) {
            return;
        }
        try {
            LogUtils.i("POOL", "create New Task list: " + taskId);
            pool.put(taskId, new ArrayList<WeakReference<Call>>());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("POOL", e.toString());
        }
    }
}
