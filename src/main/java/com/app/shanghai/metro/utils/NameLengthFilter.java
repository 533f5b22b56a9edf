/*
 * Filters typing so a field's weighted length never exceeds maxLength. It sums the units the
 * untouched text keeps and accepts only the longest prefix of the input that fits in the room
 * left.
 */
package com.app.shanghai.metro.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a name to maxLength units, where a Chinese character counts two and others one.
 */
public class NameLengthFilter implements InputFilter {
    private final int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    private static int units(CharSequence s, int start, int end) {
        int n = 0;
        for (int i = start; i < end; i++) n += s.charAt(i) >= 0x4e00 && s.charAt(i) <= 0x9fa5 ? 2 : 1;
        return n;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The units of the text being replaced are subtracted, so overwriting a selection frees
        // its room.
        int kept = units(dest, 0, dest.length()) - units(dest, dstart, dend);
        int room = maxLength - kept;
        if (room <= 0) return "";
        int i = start;
        int used = 0;
        while (i < end) {
            int u = units(source, i, i + 1);
            if (used + u > room) break;
            used += u;
            i++;
        }
        // For example, with maxLength 10 and four Chinese characters kept (8 units), pasting two
        // more keeps only one; null accepts the whole input.
        return i == end ? null : source.subSequence(start, i);
    }
}
