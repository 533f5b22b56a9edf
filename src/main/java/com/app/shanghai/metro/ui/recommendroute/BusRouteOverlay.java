/*
 * Puts markers for a transit route on an AMap. The start marker comes first, then a boarding and
 * an alighting marker for each step that rides a bus line, then the end marker. The markers are
 * kept so that they can later be removed or used to frame the camera. Call addToMap before
 * zoomToSpan, because the framing reads the markers that were added. Positions that are null are
 * skipped instead of being drawn.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

import com.app.shanghai.metro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus (transit) route drawn on the map: its start and end, and where each line is boarded and
 * left, as markers; zoomToSpan fits the camera to them.
 */
public class BusRouteOverlay {

    private final Context mContext;
    private final AMap mAMap;
    private final BusPath mBusPath;
    private final LatLng mStartPoint;
    private final LatLng mEndPoint;
    /**
     * Markers in the order addToMap added them; removeFromMap empties it, and calling addToMap
     * again without removing first adds every marker a second time.
     */
    private final List<Marker> mMarkers = new ArrayList<>();

    public BusRouteOverlay(Context context, AMap amap, BusPath path, LatLonPoint start, LatLonPoint end) {
        this.mContext = context;
        this.mAMap = amap;
        this.mBusPath = path;
        this.mStartPoint = toLatLng(start);
        this.mEndPoint = toLatLng(end);
    }

    /**
     * A null point becomes a null LatLng, which addMarker then skips, so a missing start, end or
     * station position drops only that marker.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Adds the route's markers. */
    public void addToMap() {
        addMarker(mStartPoint, mContext.getString(R.string.recommend_route_start), null);
        if (mBusPath != null && mBusPath.getSteps() != null) {
            for (BusStep step : mBusPath.getSteps()) {
                RouteBusLineItem line = step.getBusLine();
                // A step with no bus line adds no station markers.
                if (line == null) {
                    continue;
                }
                // The line name becomes the snippet, so both station markers of a step show which
                // line is boarded there.
                addStation(line.getDepartureBusStation(), line.getBusLineName());
                addStation(line.getArrivalBusStation(), line.getBusLineName());
            }
        }
        addMarker(mEndPoint, mContext.getString(R.string.recommend_route_end), null);
    }

    private void addStation(BusStationItem station, String lineName) {
        if (station != null) {
            addMarker(toLatLng(station.getLatLonPoint()), station.getBusStationName(), lineName);
        }
    }

    private void addMarker(LatLng position, String title, String snippet) {
        // Skipped markers are never put into mMarkers, so they play no part in zoomToSpan.
        if (position == null) {
            return;
        }
        // Every marker uses the same transport icon; the returned Marker is kept so removeFromMap
        // can take it off the map.
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.transport))));
    }

    /** Removes the markers this overlay added. */
    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        // Clearing the list means zoomToSpan after removal falls back to the start point.
        mMarkers.clear();
    }

    /** Moves the camera to the middle of the route, zoomed so that the whole route shows. */
    public void zoomToSpan() {
        List<LatLng> points = new ArrayList<>();
        for (Marker marker : mMarkers) {
            points.add(marker.getPosition());
        }
        // With no markers, the start point alone is framed; if there is no start either, the
        // camera is left as it is.
        if (points.isEmpty()) {
            if (mStartPoint == null) {
                return;
            }
            points.add(mStartPoint);
        }
        // The bounds start inverted so the first point sets all four.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        // Latitude and longitude extents are compared in plain degrees, and the larger one decides
        // the zoom.
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        // Zoom is log2(360 / span), clamped to the range 3..17. Example: a span of 0.1 degrees
        // gives 360 / 0.1 = 3600, whose log2 is about 11.8. A span of 180 gives log2(2) = 1, which
        // is raised to 3. A single point gives a span of 0, which goes straight to 17.
        float zoom = span <= 0 ? 17 : (float) Math.max(3, Math.min(17, Math.log(360 / span) / Math.log(2)));
        // The camera centres on the midpoint of the bounding box, not on the average of the
        // points.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }
}
