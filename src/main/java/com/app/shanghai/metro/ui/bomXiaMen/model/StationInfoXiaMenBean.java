package com.app.shanghai.metro.ui.bomXiaMen.model;

import java.io.Serializable;
import java.util.List;

/**
 * A Xiamen line with its stations, as the BOM screens' station picker lists them.
 */
public class StationInfoXiaMenBean implements Serializable {
    public String lineId;
    public String lineName;
    public List<SiteInfoXiaMenBean> siteInfoBeans;

    public StationInfoXiaMenBean(String lineId, String lineName, List<SiteInfoXiaMenBean> siteInfoBeans) {
        this.lineId = lineId;
        this.lineName = lineName;
        this.siteInfoBeans = siteInfoBeans;
    }
}
