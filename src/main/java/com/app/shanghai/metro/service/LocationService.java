package com.app.shanghai.metro.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * The device's position for the screens, from the map's location client: one fix, then the client
 * stops. {@link #stop()} gives up waiting.
 */
public class LocationService {

    /** Gets the position once it is known. */
    public interface OnLocationChangeListener extends AMapLocationListener {
    }

    /** Gets the position, or null when the client fails to locate. */
    public abstract static class ILocation {
        public abstract void onLocation(AMapLocation location);
    }

    private AMapLocationClient mClient;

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
        if (mClient != null) {
            mClient.onDestroy();
        }
        mClient = null;
    }

    private void locate(Context context, OnLocationChangeListener result) {
        stop();
        mClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        mClient.setLocationOption(option);
        mClient.setLocationListener(location -> {
            stop();
            result.onLocationChanged(location != null && location.getErrorCode() == 0 ? location : null);
        });
        mClient.startLocation();
    }
}
