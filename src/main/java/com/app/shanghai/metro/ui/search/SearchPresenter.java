/*
 * Backs the search screen with three sources: DataService for collected stations and the station
 * list, LocationService for the current place, and one shared-preference string for the search
 * history. Station name matches become map Tip objects, so the screen handles them like place
 * tips. saveSearchRecord writes the history string through addEntry, and getSearchRecord reads it
 * back through split and turns each entry into a LabelTag. Asynchronous answers check mView again,
 * since it can be null by the time they arrive.
 */
package com.app.shanghai.metro.ui.search;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetStationsRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends SearchContract.Presenter {

    /** The area code of Shanghai, where every station of the metro lies. */
    static final String SHANGHAI_ADCODE = "310000";

    /** The history's key, shared with the trip tab: entries "name-longitude,latitude;". */
    static final String HISTORY_KEY = "history_search";
    /** How many entries the history keeps. */
    static final int HISTORY_SIZE = 10;

    private final DataService mDataService;

    @Inject
    public SearchPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getCollectionList() {
        mDataService.getCollectionList(new BaseObserver<getCollectionListRes>(mView) {
            @Override
            public void next(getCollectionListRes res) {
                // Only the "9999" code shows anything; any other code is dropped without an error.
                // A null list is shown as an empty one.
                if (mView != null && "9999".equals(res.errCode)) {
                    mView.showCollectStation(res.stationCollectList == null ? new ArrayList<>() : res.stationCollectList);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    public void getLocationInfo() {
        // mView.context() is used unchecked, so this must be called while the view is attached.
        new LocationService().getLocationInfo(mView.context(), (AMapLocation location) -> {
            if (mView == null) {
                return;
            }
            Tip tip = new Tip();
            tip.setPostion(new LatLonPoint(location.getLatitude(), location.getLongitude()));
            tip.setName(TextUtils.isEmpty(location.getAddress()) ? "" : location.getAddress());
            mView.setLocationPosition(tip);
        });
    }

    @Override
    public void getSearchRecord() {
        // Each entry "name-longitude,latitude" splits at its last dash. For example, "People
        // Square-121.47,31.23" becomes a tag with text "People Square" and value "121.47,31.23",
        // and its id is its position in the list.
        String saved = SharedPrefUtils.getSpInstance().getProp(mView.context(), HISTORY_KEY);
        ArrayList<LabelTag> tags = new ArrayList<>();
        for (String entry : split(saved)) {
            int dash = entry.lastIndexOf('-');
            tags.add(new LabelTag(String.valueOf(tags.size()), entry.substring(0, dash), entry.substring(dash + 1)));
        }
        mView.showSearchRecord(tags);
    }

    /** Puts the tip first in the history (once), keeping the latest HISTORY_SIZE. */
    @Override
    public void saveSearchRecord(Tip tip) {
        // A tip with no name or no point is not saved, because the entry needs both parts.
        if (tip == null || tip.getPoint() == null || TextUtils.isEmpty(tip.getName())) {
            return;
        }
        String saved = SharedPrefUtils.getSpInstance().getProp(mView.context(), HISTORY_KEY);
        // The point is stored longitude first, which is the order point() and split expect.
        SharedPrefUtils.getSpInstance().putProp(mView.context(), HISTORY_KEY, addEntry(saved, tip.getName(),
                tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude()));
    }

    @Override
    public void clearSearchRecord() {
        // An empty string reads back through split as no entries.
        SharedPrefUtils.getSpInstance().putProp(mView.context(), HISTORY_KEY, "");
    }

    /** The stations whose name holds the keyword, as tips at their location. */
    @Override
    public void searchInputTips(String keyWord) {
        // An empty keyword returns without calling the view, so the tips already shown stay.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // Fetches the whole station list on every keystroke and filters it here.
        mDataService.stationGetstationsGet(new BaseObserver<GetStationsRes>(mView) {
            @Override
            public void next(GetStationsRes res) {
                if (mView == null) {
                    return;
                }
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                List<Tip> tips = new ArrayList<>();
                if (res.stList != null) {
                    for (Station station : res.stList) {
                        LatLonPoint point = point(station.location);
                        // A case-sensitive substring match. Stations whose location does not parse
                        // as "longitude,latitude" are dropped even when the name matches.
                        if (station.stName != null && station.stName.contains(keyWord) && point != null) {
                            Tip tip = new Tip();
                            tip.setName(station.stName);
                            tip.setPostion(point);
                            tip.setID(station.stNo);
                            // The screen keeps only tips with an area code, as map tips carry one.
                            tip.setAdcode(SHANGHAI_ADCODE);
                            tip.setAddress(lineNames(station.lines));
                            tips.add(tip);
                        }
                    }
                }
                // No match at all, including a null station list, gives showResultEmpty.
                if (tips.isEmpty()) {
                    mView.showResultEmpty();
                } else {
                    mView.showSearchTips(tips);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    /** A station's lines as a map tip gives them: "01,02" becomes "1号线;2号线". */
    static String lineNames(String lines) {
        StringBuilder names = new StringBuilder();
        for (String lineNo : (lines == null ? "" : lines).split(",")) {
            if (!lineNo.trim().isEmpty()) {
                if (names.length() > 0) {
                    names.append(';');
                }
                // Strips leading zeros but keeps the last digit: "01" becomes "1", "10" stays
                // "10", and "00" becomes "0". Blank pieces are skipped, so " 01,,02" gives
                // "1号线;2号线".
                names.append(lineNo.trim().replaceFirst("^0+(?=.)", "")).append("\u53f7\u7ebf");
            }
        }
        return names.toString();
    }

    /** The history with name-location first, an older copy of it dropped, cut to HISTORY_SIZE. */
    static String addEntry(String saved, String name, String location) {
        // Semicolons and dashes in the name become spaces, because they separate entries and split
        // name from location. For example, "A-B" at "121.4,31.2" is stored as "A B-121.4,31.2".
        String first = name.replace(";", " ").replace("-", " ") + "-" + location;
        StringBuilder sb = new StringBuilder(first).append(';');
        // The new entry counts as 1. An older identical entry is skipped without being counted.
        // The loop stops at HISTORY_SIZE, so a full history of 10 with no duplicate keeps the new
        // entry plus the 9 newest old ones.
        int count = 1;
        for (String entry : split(saved)) {
            if (count >= HISTORY_SIZE) {
                break;
            }
            if (!entry.equals(first)) {
                sb.append(entry).append(';');
                count++;
            }
        }
        return sb.toString();
    }

    private static List<String> split(String saved) {
        List<String> entries = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            for (String entry : saved.split(";")) {
                // Keeps only entries with a dash after the first character, so getSearchRecord's
                // substrings never see -1. This also drops the empty piece left by the trailing
                // ";".
                if (entry.lastIndexOf('-') > 0) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    /** "longitude,latitude" as a point, null when it doesn't read. */
    private static LatLonPoint point(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        try {
            // The text is "longitude,latitude" but LatLonPoint takes latitude first, hence
            // parts[1] goes first. Any count other than two parts, or a non-number, gives null.
            return parts.length == 2 ? new LatLonPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
