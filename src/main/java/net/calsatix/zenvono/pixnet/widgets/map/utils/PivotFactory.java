package net.calsatix.zenvono.pixnet.widgets.map.utils;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

/**
 * The point of a drawable that sits on an object's map position.
 */
public class PivotFactory {
    public enum PivotPosition {
        PIVOT_TOP_LEFT,
        PIVOT_CENTER
    }

    public static Point createPivotPoint(Drawable drawable, PivotPosition position) {
        if (position == PivotPosition.PIVOT_TOP_LEFT || drawable == null) {
            return new Point(0, 0);
        }
        return new Point(Math.max(drawable.getIntrinsicWidth(), 0) / 2, Math.max(drawable.getIntrinsicHeight(), 0) / 2);
    }
}
