package com.app.shanghai.metro.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class SetStringUtils {
    /** Sets the text, or "" for null or "null". */
    public static void setTextString(TextView textView, String text) {
        if (textView == null) return;
        textView.setText(TextUtils.isEmpty(text) || "null".equals(text) ? "" : text);
    }
}
