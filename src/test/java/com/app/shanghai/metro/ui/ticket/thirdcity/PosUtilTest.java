/*
 * Parses a merchant's area from a semicolon-separated list of coordinate pairs and tests which
 * points fall inside it.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The switch-city offer rests on this: a fix inside a merchant's area picks that city. */
@RunWith(RobolectricTestRunner.class)
public class PosUtilTest {

    @Test
    public void fixInsideTheAreaIsFound() {
        // Five entries, one with a leading space and one that is not a pair; the size of 4 shows
        // that the malformed "bad" entry adds no point.
        List<Point> area = PosUtil.stringToPoint4MerchantPoints("120.0,27.0; 121.0,27.0;121.0,28.0;120.0,28.0;bad");
        assertEquals(4, area.size());
        // The area is the square from 120 to 121 by 27 to 28, so 120.5,27.5 lies inside and
        // 121.5,27.5 lies east of it.
        assertTrue(PosUtil.inPolygonForPoints(area, new Point(120.5, 27.5)));
        assertFalse(PosUtil.inPolygonForPoints(area, new Point(121.5, 27.5)));
        // An empty string parses to no points, and no fix counts as inside that empty area.
        assertFalse(PosUtil.inPolygonForPoints(PosUtil.stringToPoint4MerchantPoints(""), new Point(120.5, 27.5)));
    }
}
