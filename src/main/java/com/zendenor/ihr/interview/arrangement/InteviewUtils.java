/*
 * Records and checks a per-user boolean flag through SPUtil, keyed by the signed-in user id joined
 * to the formatted date of the given time.
 */
package com.zendenor.ihr.interview.arrangement;

import com.common.cmmutil.TimeUtil;
import com.common.file.Profile;
import com.common.file.SPUtil;

public class InteviewUtils {

    public static boolean isReddotRemoved(long dateTime) {
        String dateStr = TimeUtil.getFormateDateFromTimeMillis(dateTime);
        // The key is plain concatenation with no separator, so the same user and formatted date
        // always reach the same flag.
        return SPUtil.getBoolen(Profile.get().getUserId() + dateStr);
    }
    
    public static void markReddotRemoved(long dateTime) {
        String dateStr = TimeUtil.getFormateDateFromTimeMillis(dateTime);
        SPUtil.putBoolean(Profile.get().getUserId() + dateStr, true);
    }
    
}
