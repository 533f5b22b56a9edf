/*
 * Mutable pair of user id and city id; both start null and are set only through their setters.
 */
package com.torderix.session.model;

/**
 * 用户资料
 */
public class UserProfile {
    private String userId;
    private String cityId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
}
