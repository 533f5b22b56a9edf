package com.melrerex.gzmetrolite.utils;

import android.graphics.Color;

/**
 * Colours handed over by pages and the server: "#RGB", "#RRGGBB", "#AARRGGBB" (the '#' may be
 * left out). An empty string (pages pass it when no colour was handed over) is the plain white
 * bar. Anything else throws IllegalArgumentException.
 */
public class ColorParser {

    public static int parseColor(String colorStr) {
        if (colorStr == null) {
            throw new IllegalArgumentException("no colour");
        }
        String s = colorStr.trim();
        if (s.isEmpty()) {
            return Color.WHITE;
        }
        if (!s.startsWith("#")) {
            s = "#" + s;
        }
        if (s.length() == 4) {
            s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
        }
        return Color.parseColor(s);
    }
}
