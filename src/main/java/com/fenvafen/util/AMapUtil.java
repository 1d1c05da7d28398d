/*
 * Formats route durations and distances as Chinese text using integer arithmetic.
 */
package com.fenvafen.util;

/**
 * 路线时长、距离的显示
 */
public class AMapUtil {

    /** 秒 → “x小时y分钟” */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // Leftover seconds are dropped: 3725 gives 1小时2分钟.
            return second / 3600 + "小时" + (second % 3600) / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /** 米 → “x米”或“x.y公里” */
    public static String getFriendlyLength(int meters) {
        if (meters >= 1000) {
            // One decimal with a dot in every locale: 1200 gives 1.2公里.
            return String.format(java.util.Locale.US, "%.1f公里", meters / 1000f);
        }
        return meters + "米";
    }
}
