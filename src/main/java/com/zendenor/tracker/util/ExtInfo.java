/*
 * Constants for a content provider contract: the authority, its content URI, and the key and value
 * column names clients use.
 */
package com.zendenor.tracker.util;

import android.net.Uri;
import android.provider.BaseColumns;

public class ExtInfo {

    public static final String AUTHORITY="com.zendenor.tracker.InfoProvider";

    public static final class Info implements BaseColumns {

        public static final Uri CONTENT_URI
                = Uri.parse("content://"+AUTHORITY);

        public static final String COLKEY = "KEY";

        public static final String COLVAL = "VALUE";
    }
}
