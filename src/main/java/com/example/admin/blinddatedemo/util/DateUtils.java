package com.example.admin.blinddatedemo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * 毫秒 → yyyy-MM-dd HH:mm:ss
     */
    public static String convertTimeToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒 → yyyy-MM-dd
     */
    public static String convertTimeToStringS(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 距现在的时长：x天x小时x分钟
     */
    public static String getDatePoor(long millis) {
        long diff = Math.abs(millis - System.currentTimeMillis());
        return diff / DAY + "天" + diff % DAY / HOUR + "小时" + diff % HOUR / MINUTE + "分钟";
    }

    /**
     * 相对时间：刚刚 / x分钟前 / x小时前 / x天前 / 日期
     */
    public static String getShortTimeLong(String millis) {
        long time = Long.parseLong(millis);
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return convertTimeToStringS(time);
    }
}
