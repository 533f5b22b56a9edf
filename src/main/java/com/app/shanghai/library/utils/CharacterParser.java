/*
 * Turns text into lowercase ASCII letters through one shared ICU transliterator: Han characters
 * become pinyin, accents are stripped and every space is removed.
 */
package com.app.shanghai.library.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese text to pinyin letters, e.g. "人民广场" -> "renminguangchang"; other characters stay.
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    public String getSelling(String chs) {
        if (chs == null) return "";
        // Removing spaces also removes any spaces in the input, so the syllables run together;
        // null input gives an empty string.
        return transliterator.transliterate(chs).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
