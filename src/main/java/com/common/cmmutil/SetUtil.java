package com.common.cmmutil;

import java.util.Collection;

/**
 * 集合工具
 */
public class SetUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
