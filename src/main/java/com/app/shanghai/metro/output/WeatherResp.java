/*
 * Serializable pair of strings: a temperature and a weather description.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class WeatherResp implements Serializable {
    public String temperature;
    public String weather;
}
