/*
 * On a tap in the station list, either refuses the station with a toast or opens ReasonActivity.
 * The intent carries the station's codes and name plus the order details held by
 * NewStationChooseActivity.
 */
package com.melrerex.gzmetrolite.module.station;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrerex.gzmetrolite.module.station.bean.StationBean;

/**
 * A tapped station opens the reason page for the made-up passage. A station whose status is not
 * "1" cannot be used to leave on one's own.
 */
public class StationItemClickListener implements AdapterView.OnItemClickListener {
    private final NewStationChooseActivity activity;

    public StationItemClickListener(NewStationChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StationBean station = (StationBean) NewStationChooseActivity.getStations(activity).get(position);
        // A null status passes. Only a status set to something other than "1", e.g. "0", stops
        // here.
        if (station.getStatus() != null && !"1".equals(station.getStatus())) {
            NewStationChooseActivity.triggerCannotExitToast(activity);
            return;
        }
        Intent intent = new Intent(activity, ReasonActivity.class);
        intent.putExtra("orderType", NewStationChooseActivity.getOrderType(activity));
        // The station's stationcode goes under "stationId" and its bstationcode under
        // "enStationId". The trade number goes under "ticketTransSeq".
        intent.putExtra("stationId", station.getStationcode());
        intent.putExtra("enStationId", station.getBstationcode());
        intent.putExtra("stationCN", station.getStationname());
        intent.putExtra("ticketTransSeq", NewStationChooseActivity.getTradeNo(activity));
        intent.putExtra("waterNo", NewStationChooseActivity.getWaterNo(activity));
        intent.putExtra("colorStr", NewStationChooseActivity.getColorStr(activity));
        intent.putExtra("forNpsTemp", NewStationChooseActivity.isForNpsTemp(activity));
        intent.putExtra("forSuprecord", NewStationChooseActivity.isForSuprecord(activity));
        // ReasonActivity's result comes back to the station page's onActivityResult with request
        // code 100.
        activity.startActivityForResult(intent, 100);
    }
}
