/*
 * Response that adds four lists of StationRunTimeModelList to ResponseData: everything, an
 * assembled excerpt, the whole collected section and the filtered collected section. Any of them
 * stays null when it is not filled.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.util.List;

public class StationRunTimeModelRsp extends ResponseData{
    public List<StationRunTimeModelList> stationRunTimeModelList;  //全部
    public List<StationRunTimeModelList> collectionStatRunTime; //组装好的截取板块
    public List<StationRunTimeModelList> myStationRunTimeModelList;  //收藏板块全部
    public List<StationRunTimeModelList> myCollectionStatRunTime;  //组装好的筛选后的

    @Override
    public String toString() {
        return "StationRunTimeModelRsp{" +
                "stationRunTimeModelList=" + stationRunTimeModelList +
                ", collectionStatRunTime=" + collectionStatRunTime +
                ", myStationRunTimeModelList=" + myStationRunTimeModelList +
                ", myCollectionStatRunTime=" + myCollectionStatRunTime +
                '}';
    }
}
