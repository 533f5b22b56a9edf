/*
 * Tracking URLs for a banner ad, one for clicks and one for impressions, each returned unchanged
 * by its getter.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class BuryingPointModel implements Serializable {
    public String clickUrl;
    public String impUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpUrl() {
        return impUrl;
    }
}
