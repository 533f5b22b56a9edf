/*
 * This test checks ResourceUtils lookups under Robolectric, so the R ids it compares against
 * resolve: line names, badges, colours and images from server line numbers, plus one weather icon.
 */
package com.app.shanghai.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.app.shanghai.metro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Line numbers as the server sends them ("05", "41") pick the line's name, badge and colour. */
@RunWith(RobolectricTestRunner.class)
public class LineResourcesTest {

    @Test
    public void lineNumbersGiveNamesBadgesAndColours() {
        // The leading zero of "05" is dropped in both the name and the badge.
        assertEquals("Line 5", ResourceUtils.getLineName("05"));
        assertEquals("5", ResourceUtils.getLineNo("05"));
        // Line number "41" has the letter badge "P" rather than a digit.
        assertEquals("P", ResourceUtils.getLineNo("41"));
        assertEquals(R.color.lib_line_2, ResourceUtils.getLineColor("2"));
        // A line number with no entry of its own falls back to the default colour.
        assertEquals(R.color.lib_line_default, ResourceUtils.getLineColor("99"));
        assertNotEquals(ResourceUtils.getLineImage("1"), ResourceUtils.getLineImage("2"));
        // The Chinese weather text maps to the rain drawable.
        assertEquals(R.drawable.lib_weather_rain, ResourceUtils.getWeatherIcon("小雨"));
    }
}
