package com.fenvafen.util;

/**
 * Treats null, blank or the literal text "null" as empty; accepts 11-digit phones beginning with 1
 * followed by 3–9.
 */
public class CheckTextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /** 11 位手机号 */
    public static boolean isPhone(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
