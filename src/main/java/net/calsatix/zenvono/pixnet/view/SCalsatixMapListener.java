package net.calsatix.zenvono.pixnet.view;

/**
 * What the network map tells its host: errors, the chosen station and the route search.
 */
public interface SCalsatixMapListener {
    void sjError(String msg);

    void sjSelectSt(String stationId, String stationName);

    void sjSearchStartSt();

    void sjSearchEndSt();

    void sjSelectStInfo(String nodeMark, String stationNameCn);

    void sjCollect(String stationId, String stationName);

    void sjSwitchSE(String startId, String endId, String startName, String endName);

    /** way: SjuntechMapView.SJ_WAY_MAP or SJ_WAY_SEARCH */
    void sjNav(String startId, String endId, String startName, String endName, int way);

    void sjShowSearchDialogStatus(boolean searchShow);

    void sjChangeView();

    void sjStartSt(String stationId, String stationName);

    void sjToSt(String stationId, String stationName);
}
