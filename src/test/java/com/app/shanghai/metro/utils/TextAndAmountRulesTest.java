/*
 * These tests check the fen-to-yuan and decimal helpers for rounding and empty input, and the
 * StringUtils checks and filters used by the forms. Robolectric runs them, so any Android classes
 * the utilities touch are available.
 */
package com.app.shanghai.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amount arithmetic and the input checks that the forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class TextAndAmountRulesTest {

    @Test
    public void amountsInFenBecomeYuanWithTwoPlaces() {
        // 1234 fen is 12.34 yuan, always with two decimal places, from either an int or a string.
        assertEquals("12.34", AmountUtils.changeF2Y(1234));
        assertEquals("0.05", AmountUtils.changeF2Y("5"));
        // 1234.5 / 100 = 12.345, which becomes "12.35", so a half is rounded up.
        assertEquals("12.35", BigDecimalUtils.divide("1234.5", "100"));
        // An empty dividend yields "0.00" rather than an exception.
        assertEquals("0.00", BigDecimalUtils.divide("", "100"));
        // The double overload also keeps two places: 1 / 3 returns exactly 0.33.
        assertEquals(0.33, BigDecimalUtils.divide(1.0, 3.0), 0.0);
        // 2.345 gives "2.35" even though 2.345 has no exact binary double.
        assertEquals("2.35", BigDecimalUtils.keep2Point(2.345));
        assertEquals("1.50", TianJinUtils.rmbTransform(150));
    }

    @Test
    public void passwordNeedsLettersAndDigitsAndDropsOtherCharacters() {
        assertTrue(StringUtils.checkPwd("abc12345"));
        // Letters alone and digits alone both fail, so a password needs both.
        assertFalse(StringUtils.checkPwd("abcdefgh"));
        assertFalse(StringUtils.checkPwd("12345678"));
        // Only ASCII letters and digits survive: the space, the Chinese character and é are all
        // dropped.
        assertEquals("ab12", StringUtils.filterInputPwd("a b中1\u00e92"));
    }

    @Test
    public void phoneEmailChineseAndEmoji() {
        assertTrue(StringUtils.isPhone("13800138000"));
        // A number starting with 2 fails, and so does a number with only ten digits.
        assertFalse(StringUtils.isPhone("23800138000"));
        assertFalse(StringUtils.isPhone("1380013800"));
        assertTrue(StringUtils.isEmail("a.b@metro.cn"));
        // The domain needs a dot after the @.
        assertFalse(StringUtils.isEmail("a.b@metro"));
        assertTrue(StringUtils.isContainChinese("91310000上海"));
        assertTrue(StringUtils.containsEmoji("ok\uD83D\uDE00"));
        // The surrogate pair is removed and the text on both sides of it is joined.
        assertEquals("ok", StringUtils.filterEmoji("o\uD83D\uDE00k"));
        assertEquals("1号线 → 2号线", StringUtils.stationName("1号线,2号线"));
    }
}
