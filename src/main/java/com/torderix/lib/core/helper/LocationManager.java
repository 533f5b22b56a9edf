/*
 * Reports the newest last-known position from the enabled providers to a listener, calling it on
 * the calling thread; no new fix is requested.
 */
package com.torderix.lib.core.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

/**
 * 当前位置：取系统最近一次的 GPS 或网络定位；没有权限或没有位置时给 null
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    public interface LocationListener {
        void onLocation(Location location);
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocation(Activity activity, LocationListener listener) {
        // Either fine or coarse permission is enough; only with neither does the listener get
        // null.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocation(null);
            return;
        }
        android.location.LocationManager lm = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            // getProviders(true) lists only enabled providers.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // Keeps the fix with the latest time: GPS at 1000 ms and network at 2000 ms gives
                // the network fix.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        listener.onLocation(best);
    }
}
