// Stand-in for the AMap (Gaode) Android SDK (com.amap.api), not served by Maven Central:
// a camera move: to a target, to a zoom, or by a scroll.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final float scrollX;
    final float scrollY;

    CameraUpdate(LatLng target, Float zoom, float scrollX, float scrollY) {
        this.target = target;
        this.zoom = zoom;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }
}
