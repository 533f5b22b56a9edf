/*
 * Shows one list that switches between the lines and the stations of one line, using the field
 * line as its mode: null means lines are shown and a pick opens that line, anything else means
 * stations are shown and a pick finishes. A finished pick converts the Xiamen bean into the
 * library's SiteInfoBean for the listener, then dismisses and resets, and cancel resets too, so
 * each showing starts at the lines.
 */
package com.app.shanghai.metro.ui.bomXiaMen.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.shanghai.metro.ui.bomXiaMen.model.SiteInfoXiaMenBean;
import com.app.shanghai.metro.ui.bomXiaMen.model.StationInfoXiaMenBean;
import com.quavevo.xmbrtlib.bean.SiteInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Xiamen station picker of the BOM screens: it lists the lines, a line picked lists its stations,
 * and a station picked goes to the listener and closes the dialog (which then lists the lines
 * again).
 */
public class SelectXiaMenDialog extends Dialog {
    public interface OnStationChoiceListener {
        void onSelectListener(SiteInfoBean siteInfoBean);
    }

    /**
     * Kept as given, not copied; each showLines reads it again.
     */
    private final List<StationInfoXiaMenBean> lines;
    private final ArrayAdapter<String> adapter;
    /**
     * Null while the lines are listed, the picked line while its stations are listed; pick reads
     * the position against whichever list this selects.
     */
    private StationInfoXiaMenBean line;
    /**
     * May stay null; a station pick then still dismisses, telling no one.
     */
    private OnStationChoiceListener mOnStationChoiceListener;

    public SelectXiaMenDialog(Context context, List<StationInfoXiaMenBean> lines) {
        super(context);
        this.lines = lines;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // Rows are added in list order, so position N is element N of lines or of
        // line.siteInfoBeans.
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        setContentView(list);
        showLines();
    }

    public void setmOnStationChoiceListener(OnStationChoiceListener listener) {
        mOnStationChoiceListener = listener;
    }

    private void showLines() {
        // Clearing line is what sends the next pick back to line mode.
        line = null;
        adapter.clear();
        for (StationInfoXiaMenBean l : lines) {
            adapter.add(l.lineName);
        }
    }

    private void pick(int position) {
        // First pick: replaces the rows with the chosen line's station names and returns without
        // closing.
        if (line == null) {
            line = lines.get(position);
            adapter.clear();
            for (SiteInfoXiaMenBean site : line.siteInfoBeans) {
                adapter.add(site.siteName);
            }
            return;
        }
        SiteInfoXiaMenBean site = line.siteInfoBeans.get(position);
        if (mOnStationChoiceListener != null) {
            // A new SiteInfoBean is built from the id and name on every pick.
            mOnStationChoiceListener.onSelectListener(new SiteInfoBean(site.siteId, site.siteName));
        }
        dismiss();
        // Reset after dismiss so reopening shows the lines, not this line's stations.
        showLines();
    }

    @Override
    public void cancel() {
        // Back and outside touches go through cancel, so a dialog closed halfway also reopens at
        // the lines.
        showLines();
        super.cancel();
    }
}
