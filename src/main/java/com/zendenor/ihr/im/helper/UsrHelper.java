/*
 * Process-wide cache of SessionItem objects, held in a static LongSparseArray and keyed by each
 * item's getToUsrId value. setUserInfo replaces the whole cache, addUserInfo inserts one entry,
 * and every method is synchronized on the class, so only one runs at a time.
 */
package com.zendenor.ihr.im.helper;

import android.util.LongSparseArray;

import com.common.cmmutil.SetUtil;
import com.zendenor.ihr.im.bean.SessionItem;

import java.util.List;

public class UsrHelper {
    private static final LongSparseArray<SessionItem> userInMap = new LongSparseArray<>();

    synchronized public static void setUserInfo(List<SessionItem> rzms) {
        try {
            if (SetUtil.isEmpty(rzms)) {
                return;
            }
            userInMap.clear();
            for (SessionItem rzm : rzms) {
                // Items that share a getToUsrId overwrite each other, so the last one in the list
                // wins.
                userInMap.put(rzm.getToUsrId(), rzm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    synchronized public static SessionItem getUserInfo(long userId) {
        return userInMap.get(userId);
    }

    synchronized public static void addUserInfo(SessionItem rzm) {
        try {
            if (rzm == null) {
                return;
            }
            userInMap.put(rzm.getToUsrId(), rzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    synchronized public static void clear() {
        userInMap.clear();
    }

}
