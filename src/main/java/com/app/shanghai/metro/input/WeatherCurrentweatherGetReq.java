/*
 * Holds the current-weather request, which carries only a cityCode string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取当前天气 (travel.weather.currentWeather.get).
 */
public class WeatherCurrentweatherGetReq {

    public String cityCode;

    public WeatherCurrentweatherGetReq() {
    }

    public WeatherCurrentweatherGetReq(String cityCode) {
        this.cityCode = cityCode;
    }
}
