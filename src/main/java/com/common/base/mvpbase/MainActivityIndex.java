/*
 * Keeps one shared, ordered list of weak references to AbsBaseActivity instances so activities can
 * be looked up or finished as a group. Callers register each activity with addIndexActivity, and
 * getCurtView reads the newest entry. exitIndexClient finishes every live entry and starts an
 * empty list, while the removeIndexActivity overloads finish and drop entries of a matching class.
 * Because the references are weak, the list does not keep activities alive; entries whose activity
 * was collected stay in the list until exitIndexClient replaces it.
 */
package com.common.base.mvpbase;

import android.app.Activity;

import com.common.base.AbsBaseActivity;
import com.common.cmmutil.LogUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class MainActivityIndex {
    private List<WeakReference<AbsBaseActivity>> indexList = new LinkedList<WeakReference<AbsBaseActivity>>();
    private static MainActivityIndex mMainActivityIndex;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MainActivityIndex instance() {
        if (mMainActivityIndex == null) {
            mMainActivityIndex = new MainActivityIndex();
        }
        return mMainActivityIndex;
    }

    public void ShowAcuurentActivityStacks() {
        if (indexList != null) {
            for (int i = 0; i < indexList.size(); i++) {
            }
        }
    }

    public void addIndexActivity(AbsBaseActivity Activity) {
        try {
            if (indexList != null) {
                indexList.add(new WeakReference<AbsBaseActivity>(Activity));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finishes each entry whose activity is still reachable, then swaps in a fresh empty list so
     * later adds start from nothing; any exception is silently dropped.
     */
    public void exitIndexClient() {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i) != null && indexList.get(i).get() != null) {
                        indexList.get(i).get().finish();
                    }
                }
                indexList = null;
                indexList = new LinkedList<>();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the last added entry's activity, or null if it was collected; on an empty list
     * get(-1) throws, which is printed and also ends in null.
     */
    public AbsBaseActivity getCurtView() {
        try {
            if (indexList != null) {
                return indexList.get(indexList.size() - 1).get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches by runtime class rather than by instance, so every tracked activity of act's class
     * is finished and removed; for example, two stacked instances of one screen both close.
     */
    public synchronized void removeIndexActivity(Activity act) {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    AbsBaseActivity activity = indexList.get(i).get();
                    if (activity != null && activity.getClass().equals(act.getClass())) {
                        try {
                            if (indexList.get(i) != null) {
                                indexList.get(i).get().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Removing shifts later entries left by one, so i is stepped back to
                        // examine the element that moved into this slot instead of skipping it.
                        indexList.remove(i);
                        i--;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }

    /**
     * Works like the Activity overload but compares each activity's class with c directly, without
     * needing an instance.
     */
    public synchronized void removeIndexActivity(Class c) {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    AbsBaseActivity activity = indexList.get(i).get();
                    if (activity != null && activity.getClass().equals(c)) {
                        try {
                            if (indexList.get(i) != null) {
                                indexList.get(i).get().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        indexList.remove(i);
                        i--;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }
}
