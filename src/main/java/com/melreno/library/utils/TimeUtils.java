/*
 * Formats timestamps given in seconds with shared SimpleDateFormat instances, and builds relative
 * "time ago" labels.
 */
package com.melreno.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，时间戳参数均为秒。
 */
public class TimeUtils {

    /**
     * The locale is taken when the class loads.
     */
    public static final SimpleDateFormat YEAR = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final SimpleDateFormat MONTH_DAY = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static String getTime(long seconds, SimpleDateFormat format) {
        // Seconds are converted to milliseconds for Date; for example, 1000 s becomes 1,000,000
        // ms.
        return format.format(new Date(seconds * 1000));
    }

    public static String getTimeInStrByFormater(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * 与当前时间的差，如"刚刚"、"3分钟前"、"2小时前"、"5天前"，超过30天显示日期。
     */
    public static String getTimeDiff(long seconds) {
        // Whole seconds elapsed. A time in the future gives a negative diff and shows "刚刚".
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            // Integer division truncates, so 150 s gives "2分钟前", while 7199 s falls to the next
            // branch as "1小时前".
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 24 * 3600) {
            return diff / (24 * 3600) + "天前";
        }
        // Thirty days (2,592,000 s) or more fall through to the plain date.
        return getTime(seconds, DATE);
    }
}
