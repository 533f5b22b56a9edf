// Stand-in for the AMap (Gaode) location SDK (com.amap.api.location), not served by Maven Central:
// a location fix with the address fields AMap adds (city, city code, province, ...). A fix made
// from a device's position is named, as the map server names it, after the nearest place within
// NAMED_WITHIN metres of the map's place search (amap.place.search, see PoiSearch), in the city of
// the location setting; unnamed when there is none or the search can't be reached.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String poiName = "";
    private String aoiName = "";
    private String street = "";
    private int locationType = 1;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** How far from a device's fix the place that names it may lie, in metres. */
    static final int NAMED_WITHIN = 1000;

    public AMapLocation(Location location) {
        super(location);
        try {
            PoiSearch.Query query = new PoiSearch.Query("", "");
            query.setPageSize(1);
            PoiSearch search = new PoiSearch(null, query);
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(getLatitude(), getLongitude()), NAMED_WITHIN));
            List<PoiItem> nearest = search.searchPOI().getPois();
            if (!nearest.isEmpty()) {
                address = nearest.get(0).getTitle();
                poiName = nearest.get(0).getTitle();
                // the map's places lie in the city of the location setting (see AMapLocationClient)
                city = System.getProperty("amap.location.city", "上海市");
                cityCode = System.getProperty("amap.location.cityCode", "021");
            }
        } catch (Exception e) {
            // no map server: the fix keeps no name
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
