package com.app.shanghai.metro.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text checks and filters used by input screens.
 */
public class StringUtils {
    /** Characters a password may hold: letters, digits and the common ASCII symbols. */
    private static final String PWD_FILTER = "[^a-zA-Z0-9~!@#$%^&*()_+\\-=\\[\\]{}|;':\",./<>?`\\\\]";

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** A password must hold both letters and digits. */
    public static boolean checkPwd(String pwd) {
        if (pwd == null) return false;
        return pwd.matches(".*[a-zA-Z].*") && pwd.matches(".*[0-9].*");
    }

    /** Drops every character a password may not hold. */
    public static String filterInputPwd(String str) {
        if (str == null) return "";
        return str.replaceAll(PWD_FILTER, "");
    }

    private static boolean isEmojiCodePoint(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D || cp == 0x20E3
                || (cp >= 0xE000 && cp <= 0xF8FF);
    }

    public static boolean containsEmoji(String source) {
        if (source == null) return false;
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (isEmojiCodePoint(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    public static String filterEmoji(String source) {
        if (source == null) return null;
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (!isEmojiCodePoint(cp)) sb.appendCodePoint(cp);
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    public static boolean isContainChinese(String str) {
        if (str == null) return false;
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;
        return email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        return phone.matches("^1[3-9]\\d{9}$");
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        if (str == null) return "";
        Matcher m = Pattern.compile("\\s*|\t|\r|\n").matcher(str);
        return m.replaceAll("");
    }

    /** Route text: the comma-separated groups of a transit are shown joined by arrows. */
    public static String stationName(String transitInfo) {
        if (transitInfo == null) return "";
        return transitInfo.replace(",", " → ");
    }
}
