/*
 * Draws a list of layers of drawable map objects onto a view and lets a finger pan them. A map
 * position shows on screen at map * scale + offset. onSizeChanged centres the map once the view
 * first has a size, and touch moves change the offsets. A tap converts its screen point back to
 * map pixels and passes it, with the touchable objects under it, to the touch listener. Layers are
 * drawn in list order, so later layers lie on top.
 */
package net.calsatix.zenvono.pixnet.widgets.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.calsatix.zenvono.pixnet.widgets.map.events.MapTouchedEvent;
import net.calsatix.zenvono.pixnet.widgets.map.events.ObjectTouchEvent;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.Layer;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.OnMapTilesFinishedLoadingListener;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.OnMapTouchListener;
import net.calsatix.zenvono.pixnet.widgets.map.model.MapLayer;
import net.calsatix.zenvono.pixnet.widgets.map.model.MapObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A pannable map of layers. Positions are map pixels at scale 1; the view shows the map at its
 * scale, dragged with a finger. A tap reports the touchable objects under it, topmost first.
 */
public class MapWidget extends View {
    private final int mapWidth;
    private final int mapHeight;
    /**
     * Gives the drawing order: index 0 is the bottom layer.
     */
    private final List<MapLayer> layers = new ArrayList<>();
    private float scale = 1f;
    /** screen position of the map origin */
    private float offsetX;
    private float offsetY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;
    /**
     * Set on the first non-zero size; it gates the one-time centring and the loading callback.
     */
    private boolean sized;
    private OnMapTouchListener touchListener;
    private OnMapTilesFinishedLoadingListener loadingListener;

    public MapWidget(Context context, int mapWidth, int mapHeight) {
        super(context);
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
        // Movement within this many pixels of the press still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // The offsets stay as they are, so the map grows or shrinks about its screen origin, not
        // about the view centre.
        this.scale = scale;
        invalidate();
    }

    /** a new layer, drawn above the existing ones; an existing id gives the existing layer */
    public Layer createLayer(long id) {
        MapLayer existing = findLayer(id);
        if (existing != null) {
            return existing;
        }
        MapLayer layer = new MapLayer(id);
        // The new layer takes the widget's scale at the moment of creation.
        layer.setScale(scale);
        layers.add(layer);
        invalidate();
        return layer;
    }

    /** shows a layer made on another widget here too */
    public void addLayer(MapLayer layer) {
        // One layer object can be shown by several widgets; a second layer with an id already in
        // use is ignored.
        if (findLayer(layer.getId()) == null) {
            layers.add(layer);
            invalidate();
        }
    }

    public Layer getLayerById(long id) {
        return findLayer(id);
    }

    private MapLayer findLayer(long id) {
        // Scans the list in order, and the first layer with the id wins.
        for (MapLayer layer : layers) {
            if (layer.getId() == id) {
                return layer;
            }
        }
        return null;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnMapTilesFinishLoadingListener(OnMapTilesFinishedLoadingListener listener) {
        this.loadingListener = listener;
        // A listener set after the first sizing still gets one call straight away.
        if (sized && listener != null) {
            listener.onMapTilesFinishedLoading();
        }
    }

    public void centerMap() {
        scrollMapTo(mapWidth / 2, mapHeight / 2);
    }

    /** puts the map point (scale 1) in the middle of the view */
    public void scrollMapTo(int mapX, int mapY) {
        // For a 1080x1920 view at scale 1, centring a 2400x1800 map gives offsetX 540 - 1200 =
        // -660 and offsetY 960 - 900 = 60. Before layout the view size is 0, so the point lands on
        // the view origin.
        offsetX = getWidth() / 2f - mapX * scale;
        offsetY = getHeight() / 2f - mapY * scale;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Later size changes keep the current offsets.
        if (!sized && w > 0 && h > 0) {
            sized = true;
            centerMap();
            if (loadingListener != null) {
                loadingListener.onMapTilesFinishedLoading();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Iterating over a copy lets a layer be added during drawing without a
        // ConcurrentModificationException.
        for (MapLayer layer : new ArrayList<>(layers)) {
            if (!layer.isVisible()) {
                continue;
            }
            for (MapObject object : layer.getMapObjects()) {
                Drawable drawable = object.getDrawable();
                if (drawable == null) {
                    continue;
                }
                Rect bounds = object.screenBounds(scale, offsetX, offsetY);
                // Objects whose screen rectangle misses the view are skipped.
                if (!Rect.intersects(bounds, new Rect(0, 0, getWidth(), getHeight()))) {
                    continue;
                }
                drawable.setBounds(bounds);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                // Claiming the press makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, the gesture stays a drag until the next press.
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // The offsets move by the step since the last event; motion inside the slop
                    // was tracked but never applied.
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A drag ends without a tap. Cancel and any other action fall through to View's
                // default handling.
                if (!dragging) {
                    tap(event.getX(), event.getY());
                    // Reports the click to accessibility services and to any click listener.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** reports the touchable objects at a screen point, topmost layer and object first */
    void tap(float x, float y) {
        List<ObjectTouchEvent> touched = new ArrayList<>();
        // Reverse indices put the last-drawn objects first in the list.
        for (int i = layers.size() - 1; i >= 0; i--) {
            MapLayer layer = layers.get(i);
            if (!layer.isVisible()) {
                continue;
            }
            List<MapObject> objects = layer.getMapObjects();
            for (int j = objects.size() - 1; j >= 0; j--) {
                MapObject object = objects.get(j);
                // Objects in hidden layers and untouchable objects never appear in the list, and
                // the int cast truncates the tap point.
                if (object.isTouchable() && object.screenBounds(scale, offsetX, offsetY).contains((int) x, (int) y)) {
                    touched.add(new ObjectTouchEvent(layer.getId(), object.getId()));
                }
            }
        }
        if (touchListener != null) {
            // The listener is called even when nothing was hit. With offset (-660, 60) and scale
            // 1, a tap at (540, 960) gives the map point (1200, 900); at scale 2 the same tap
            // gives (600, 450).
            touchListener.onTouch(this, new MapTouchedEvent(Math.round((x - offsetX) / scale), Math.round((y - offsetY) / scale), touched));
        }
    }
}
