/*
 * Same weak-reference registry as ActivityIndexManager, but a separate singleton with its own
 * list, so entries added to one are not seen by the other. Removal matches the exact instance
 * rather than the class. lastIndexOf finds the newest open activity of a given class.
 */
package com.common.base;

import android.app.Activity;

import com.common.cmmutil.LogUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class BaseActivityIndexManager {
    private static BaseActivityIndexManager mActivityIndexManager = null;
    private List<WeakReference<AbsBaseActivity>> indexList = new LinkedList<WeakReference<AbsBaseActivity>>();


    public static BaseActivityIndexManager instance() {
        if (mActivityIndexManager == null) {
            mActivityIndexManager = new BaseActivityIndexManager();
        }
        return mActivityIndexManager;
    }

    public void ShowAcuurentActivityStacks() {
        if (indexList != null) {
            for (int i = 0; i < indexList.size(); i++) {
            }
        }
    }


    public void addIndexActivity(AbsBaseActivity activity) {
        try {
            if (indexList != null) {
                indexList.add(new WeakReference(activity));
            }
        }catch (Exception e){}
    }

    /**
     * Finishes live activities in opening order, then replaces the list so later adds start from
     * empty.
     */
    public void exitIndexClient() {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i)!=null&&indexList.get(i).get()!=null) {
                        indexList.get(i).get().finish();
                    }
                }
                indexList = null;
                indexList = new LinkedList<>();
            }
        }catch (Exception e){}
    }

    /**
     * Newest entry's activity, or null if the list is empty or that activity was collected.
     */
    public AbsBaseActivity getCurtView() {
        try {
            if (indexList != null) {
                return indexList.get(indexList.size() - 1).get();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares instances, so other open activities of the same class stay registered.
     */
    public synchronized void removeIndexActivity(Activity activity) {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    AbsBaseActivity a = indexList.get(i).get();
                    if (a !=null && a.equals(activity)) {
                        try {
                            if (indexList.get(i)!=null) {
                                a.finish();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        indexList.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }

    /**
     * Scans from the newest entry backwards and skips cleared references. For example, [A, B, A]
     * with A returns 2; an empty list or no live match returns -1.
     */
    public int lastIndexOf(Class<? extends AbsBaseActivity> clazz){
        if(indexList == null || indexList.size() == 0){
            return -1;
        }

        for (int i = indexList.size() - 1; i >= 0; i--) {
            AbsBaseActivity a = indexList.get(i).get();
            if(a != null && a.getClass().equals(clazz)){
                return i;
            }
        }
        return -1;

    }


}
