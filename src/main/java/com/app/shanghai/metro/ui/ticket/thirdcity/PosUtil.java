package com.app.shanghai.metro.ui.ticket.thirdcity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the user stands in a city's area: the area is a polygon that the merchant gives as
 * "lon,lat;lon,lat;...".
 */
public final class PosUtil {

    private PosUtil() {
    }

    /** The corners of a merchant's area; none for an empty text, a pair that isn't two numbers is skipped. */
    public static List<Point> stringToPoint4MerchantPoints(String points) {
        List<Point> list = new ArrayList<>();
        if (TextUtils.isEmpty(points)) {
            return list;
        }
        for (String pair : points.split(";")) {
            String[] lonLat = pair.trim().split(",");
            if (lonLat.length != 2) {
                continue;
            }
            try {
                list.add(new Point(Double.parseDouble(lonLat[0].trim()), Double.parseDouble(lonLat[1].trim())));
            } catch (NumberFormatException e) {
                // not a corner
            }
        }
        return list;
    }

    /** Ray casting: a point is inside when a ray from it crosses the polygon's edges an odd number of times. */
    public static boolean inPolygonForPoints(List<Point> polygon, Point point) {
        if (polygon == null || polygon.size() < 3 || point == null) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            Point a = polygon.get(i);
            Point b = polygon.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
