package com.common.cmmutil;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 解析服务端的时间：毫秒数，或 yyyy-MM-dd[ HH:mm[:ss]]、yyyy/MM/dd、yyyy.MM 等形式；无法解析返回 null
     */
    public static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        date = date.trim();
        if (date.matches("\\d{10,}")) {
            return new Date(Long.parseLong(date));
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
                "yyyy/MM/dd", "yyyy.MM.dd", "yyyy-MM", "yyyy.MM", "yyyy/MM"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(date);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return null;
    }

    /**
     * 简历更新时间：刚刚更新、N分钟前更新、N小时前更新、N天前更新，30天以上显示日期
     */
    public static String getLastUpdateTimeStr(String time) {
        String ago = getTimeAgo(time);
        return TextUtils.isEmpty(ago) ? "" : ago + "更新";
    }

    /**
     * 最近查看时间
     */
    public static String getLastViewTime(String time) {
        String ago = getTimeAgo(time);
        return TextUtils.isEmpty(ago) ? "" : ago + "看过";
    }

    private static String getTimeAgo(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 经历的时间段：2015.03-至今，showDuration 时附加时长 (2年3个月)
     */
    public static String getResumeTimeTag(String start, String end, boolean showDuration) {
        Date startDate = parse(start);
        if (startDate == null) {
            return "";
        }
        Date endDate = parse(end);
        String tag = getYYYYMM(start) + "-" + (endDate == null ? "至今" : getYYYYMM(end));
        if (showDuration) {
            Calendar s = Calendar.getInstance();
            s.setTime(startDate);
            Calendar e = Calendar.getInstance();
            if (endDate != null) {
                e.setTime(endDate);
            }
            int months = (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - s.get(Calendar.MONTH) + 1;
            if (months > 0) {
                int years = months / 12;
                int rest = months % 12;
                tag += " (" + (years > 0 ? years + "年" : "") + (rest > 0 ? rest + "个月" : "") + ")";
            }
        }
        return tag;
    }

    /**
     * yyyy.MM
     */
    public static String getYYYYMM(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy.MM", Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为毫秒数，无法解析返回 0
     */
    public static long getTime(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    public static String getDateTimeString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd
     */
    public static String getFormateDateFromTimeMillis(long time) {
        return getDateTimeString(time, "yyyy-MM-dd");
    }

    /**
     * 12小时制时间：上午 10:00；withDate 时前面加上 MM月dd日
     */
    public static String getTimeIn12Mode(String time, boolean withDate) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(withDate ? "MM月dd日 a hh:mm" : "a hh:mm", Locale.CHINA).format(date);
    }
}
