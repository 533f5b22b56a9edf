package com.quavevo.xmbrtlib.listener;

import com.quavevo.xmbrtlib.bean.StationInfoBean;

import java.util.List;

/**
 * Where the rider stands for a replacement ticket: 1 outside (an entry may be made up), 2 inside (an exit may be made up), and the stations to choose from.
 */
public interface OnCurrentStatusListener {
    void onCurrentCodeStatus(int currentCodeStatus);

    void onEffectiveSiteInfo(List<StationInfoBean> stationInfoList);
}
