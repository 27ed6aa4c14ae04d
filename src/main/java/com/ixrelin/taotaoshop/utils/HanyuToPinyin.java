/*
 * Converts Han text to lowercase ASCII pinyin through ICU, then deletes every character outside
 * a-z, including the spaces between syllables and any digits.
 */
package com.ixrelin.taotaoshop.utils;

import android.icu.text.Transliterator;

public class HanyuToPinyin {
    private static final Transliterator HAN_TO_LATIN = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static String HanToPiny(String han) {
        return HAN_TO_LATIN.transliterate(han).replaceAll("[^a-z]", "");
    }
}
