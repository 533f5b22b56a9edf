package com.app.shanghai.metro.ui.lostfound.queryorder.lossquery;

/**
 * Masks a name or a phone number for display: the name keeps its last character
 * ("张三丰" -> "**丰"), the phone its first three and last four digits ("13812345678" ->
 * "138****5678"). null gives "".
 */
public final class Encrypt {

    private Encrypt() {
    }

    public static String nameEncrypt(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    public static String mobileEncrypt(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return "";
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
