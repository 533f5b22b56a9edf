// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// the answer to a reverse geocoding request (never produced here: no reverse requests are made).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
