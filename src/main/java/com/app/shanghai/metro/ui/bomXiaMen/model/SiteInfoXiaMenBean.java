package com.app.shanghai.metro.ui.bomXiaMen.model;

import java.io.Serializable;

/**
 * A Xiamen station that the BOM screens offer for a replacement ticket.
 */
public class SiteInfoXiaMenBean implements Serializable {
    public String siteId;
    public String siteName;

    public SiteInfoXiaMenBean(String siteId, String siteName) {
        this.siteId = siteId;
        this.siteName = siteName;
    }
}
