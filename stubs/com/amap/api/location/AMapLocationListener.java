// Stand-in for the AMap (Gaode) location SDK (com.amap.api.location), not served by Maven Central:
// told each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
