/*
 * Builds a vertical page of up to two arrival-time rows from list data stored in its arguments,
 * and stops each row it created when its view goes away.
 */
package com.app.shanghai.metro.ui.ticket.insuccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.ui.view.ArriveTimeItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the entry screen's arrival times: the two lines of the given page (items 2*page and
 * 2*page+1), from the station's run times or, without them, from its lines' timetables.
 */
public class ArriveTimeFragment extends Fragment {
    /**
     * Each factory sets only one of the two list keys; the other reads back as an empty list.
     */
    private static final String KEY_RUN_TIMES = "runTimes";
    private static final String KEY_LINES = "lines";
    private static final String KEY_PAGE = "page";
    private static final String KEY_STATION = "stationName";

    /**
     * The rows of the current view, kept so that onDestroyView can stop them.
     */
    private final List<ArriveTimeItemView> mItems = new ArrayList<>();

    public static ArriveTimeFragment newInstance(List<StationRunTime> runTimes, int page, String stationName) {
        return create(KEY_RUN_TIMES, runTimes, page, stationName);
    }

    public static ArriveTimeFragment newInstanceLine(List<StationModel> lines, int page, String stationName) {
        return create(KEY_LINES, lines, page, stationName);
    }

    private static ArriveTimeFragment create(String key, List<?> list, int page, String stationName) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList so it can be stored as a Serializable; null becomes
        // an empty list.
        args.putSerializable(key, list == null ? new ArrayList<>() : new ArrayList<>(list));
        args.putInt(KEY_PAGE, page);
        args.putString(KEY_STATION, stationName);
        ArriveTimeFragment fragment = new ArriveTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        Bundle args = requireArguments();
        int index = args.getInt(KEY_PAGE);
        String stationName = args.getString(KEY_STATION);
        List<?> runTimes = list(args.getSerializable(KEY_RUN_TIMES));
        List<?> lines = list(args.getSerializable(KEY_LINES));
        // Page p covers items 2p and 2p+1, so page 1 reads items 2 and 3.
        for (int i = index * 2; i < index * 2 + 2; i++) {
            ArriveTimeItemView item = null;
            // For each slot, run times take precedence over lines; an index past both lists leaves
            // the slot out, so the last page of an odd-length list holds one row.
            if (i < runTimes.size()) {
                item = new ArriveTimeItemView(inflater.getContext(), (StationRunTime) runTimes.get(i), stationName);
            } else if (i < lines.size()) {
                item = new ArriveTimeItemView(inflater.getContext(), (StationModel) lines.get(i), stationName);
            }
            if (item != null) {
                mItems.add(item);
                page.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return page;
    }

    private static List<?> list(Serializable value) {
        // A missing or non-list value counts as empty, so a page without data renders no rows.
        return value instanceof List ? (List<?>) value : new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        for (ArriveTimeItemView item : mItems) {
            // Each row is stopped before the view is torn down.
            item.stop();
        }
        // Cleared because onCreateView adds rows again when the view is recreated.
        mItems.clear();
        super.onDestroyView();
    }
}
