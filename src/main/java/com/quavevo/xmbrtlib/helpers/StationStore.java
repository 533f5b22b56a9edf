package com.quavevo.xmbrtlib.helpers;

import com.quavevo.xmbrtlib.bean.SiteInfoBean;
import com.quavevo.xmbrtlib.bean.StationInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The BRT lines and their stations. A site id is the station's 4 hex digits; the code and the
 * gate packets carry it followed by the gate number.
 */
public class StationStore {
    public static final StationStore INSTANCE = new StationStore();

    private final List<StationInfoBean> lines = Arrays.asList(
            new StationInfoBean("B1", "BRT Line 1", Arrays.asList(
                    new SiteInfoBean("0101", "Diyi Wharf"),
                    new SiteInfoBean("0102", "Kaihe Road"),
                    new SiteInfoBean("0103", "Wenzao"),
                    new SiteInfoBean("0104", "Railway Station"))),
            new StationInfoBean("B2", "BRT Line 2", Arrays.asList(
                    new SiteInfoBean("0201", "Lianban"),
                    new SiteInfoBean("0202", "Airport"))));

    private StationStore() {
    }

    /** site id to station name */
    public HashMap<String, String> getStations() {
        HashMap<String, String> map = new HashMap<>();
        for (StationInfoBean line : lines) {
            for (SiteInfoBean site : line.getSiteInfo()) {
                map.put(site.getSiteId(), site.getSiteName());
            }
        }
        return map;
    }

    public List<StationInfoBean> getStationInfo() {
        return new ArrayList<>(lines);
    }
}
