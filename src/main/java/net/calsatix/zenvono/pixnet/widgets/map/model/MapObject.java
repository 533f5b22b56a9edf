package net.calsatix.zenvono.pixnet.widgets.map.model;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An image on the map at a position (map pixels at scale 1), placed by its pivot. Its size is the
 * drawable's unless set. A touchable object is reported when tapped; a scalable one grows with the
 * map, others keep their size on screen.
 */
public class MapObject {
    private final Object id;
    private Drawable drawable;
    private final Point position;
    private Point pivot;
    private final boolean touchable;
    private final boolean scalable;
    private int width = -1;
    private int height = -1;

    public MapObject(Object id, Drawable drawable, Point position, Point pivot, boolean touchable, boolean scalable) {
        this.id = id;
        this.drawable = drawable;
        this.position = new Point(position);
        this.pivot = pivot == null ? new Point(0, 0) : new Point(pivot);
        this.touchable = touchable;
        this.scalable = scalable;
    }

    public MapObject(Object id, Drawable drawable, int x, int y, boolean touchable, boolean scalable) {
        this(id, drawable, new Point(x, y), new Point(0, 0), touchable, scalable);
    }

    public Object getId() {
        return id;
    }

    public int getX() {
        return position.x;
    }

    public int getY() {
        return position.y;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPivotPoint(Point pivot) {
        this.pivot = new Point(pivot);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width >= 0 ? width : (drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 0));
    }

    public int getHeight() {
        return height >= 0 ? height : (drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0));
    }

    public boolean isTouchable() {
        return touchable;
    }

    public boolean isScalable() {
        return scalable;
    }

    /** puts the drawable's bounds back to the object's current size */
    public void reset() {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    /** where the object is on screen for a map scale and a screen offset of the map origin */
    public Rect screenBounds(float scale, float offsetX, float offsetY) {
        float objectScale = scalable ? scale : 1f;
        float left = position.x * scale + offsetX - pivot.x * objectScale;
        float top = position.y * scale + offsetY - pivot.y * objectScale;
        return new Rect(Math.round(left), Math.round(top),
                Math.round(left + getWidth() * objectScale), Math.round(top + getHeight() * objectScale));
    }
}
