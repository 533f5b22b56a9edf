package com.app.shanghai.metro.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * The device's position for the screens, from the system's location providers: the newest known
 * fix at once, else the next fix a provider reports. {@link #stop()} gives up waiting.
 */
public class LocationService {

    /** Gets the position once it is known. */
    public interface OnLocationChangeListener extends AMapLocationListener {
    }

    /** Gets the position, or null when no provider can give one. */
    public abstract static class ILocation {
        public abstract void onLocation(AMapLocation location);
    }

    private LocationManager mManager;
    private LocationListener mWaiting;

    public void getLocationInfo(Context context, AMapLocationListener listener) {
        locate(context, location -> {
            if (location != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void getLocationInfo(Context context, ILocation listener) {
        locate(context, listener::onLocation);
    }

    public void stop() {
        if (mManager != null && mWaiting != null) {
            mManager.removeUpdates(mWaiting);
        }
        mWaiting = null;
    }

    private void locate(Context context, OnLocationChangeListener result) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mManager == null) {
            result.onLocationChanged(null);
            return;
        }
        try {
            Location newest = null;
            for (String provider : mManager.getProviders(true)) {
                Location known = mManager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            }
            if (newest != null) {
                result.onLocationChanged(new AMapLocation(newest));
                return;
            }
            String provider = mManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (!mManager.isProviderEnabled(provider)) {
                result.onLocationChanged(null);
                return;
            }
            mWaiting = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    stop();
                    result.onLocationChanged(new AMapLocation(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            mManager.requestLocationUpdates(provider, 0L, 0f, mWaiting, Looper.getMainLooper());
        } catch (SecurityException e) {
            // no location permission: no position
            result.onLocationChanged(null);
        }
    }
}
