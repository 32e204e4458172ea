/*
 * Process-wide registry of open AbsBaseActivity instances, held through weak references in the
 * order they were opened so that finished activities are not kept alive. addIndexActivity appends.
 * exitIndexClient finishes every live entry and starts a new list, and getCurtView returns the
 * newest entry. The removeIndexActivity overloads finish and drop every entry whose class matches.
 * Errors are caught and logged or ignored rather than thrown.
 */
package com.common.base;

import android.app.Activity;

import com.common.cmmutil.LogUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class ActivityIndexManager {
    private static ActivityIndexManager mActivityIndexManager = null;
    private List<WeakReference<AbsBaseActivity>> indexList = new LinkedList<WeakReference<AbsBaseActivity>>();


    /**
     * Created lazily on the first call, without synchronization.
     */
    public static ActivityIndexManager instance() {
        if (mActivityIndexManager == null) {
            mActivityIndexManager = new ActivityIndexManager();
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
     * Returns null for an empty list (index -1 throws and is caught) or when the newest activity
     * has been collected; cleared references are not skipped.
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
     * Matches by class, not identity, so passing one activity finishes all open instances of its
     * class. After each removal i steps back so the entry that shifted into slot i is still
     * checked.
     */
    public synchronized void removeIndexActivity(Activity activity) {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i).get() != null && indexList.get(i).get().getClass().equals(activity.getClass())) {
                        try {
                            if (indexList.get(i)!=null) {
                                indexList.get(i).get().finish();
                            }
                        }catch (Exception e){e.printStackTrace();}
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
     * For example, list [A, B, A] with clazz A finishes both A entries and leaves [B].
     */
    public synchronized void removeIndexActivity(Class clazz) {
        try {
            if (indexList != null) {
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i).get() != null && indexList.get(i).get().getClass().equals(clazz)) {
                        try {
                            if (indexList.get(i)!=null) {
                                indexList.get(i).get().finish();
                            }
                        }catch (Exception e){e.printStackTrace();}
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
