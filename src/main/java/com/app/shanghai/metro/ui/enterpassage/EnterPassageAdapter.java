/*
 * Binds one row for each entrance: its name, falling back to the station name, and the titles of
 * the places around it, each on its own line.
 */
package com.app.shanghai.metro.ui.enterpassage;

import com.amap.api.services.core.PoiItem;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.EnterPassageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row an entrance of the station: its name and the places around it, one a line.
 */
public class EnterPassageAdapter extends BaseQuickAdapter<EnterPassageModel, BaseViewHolder> {
    /**
     * Shown in place of an entrance that has no name.
     */
    private final String stationName;

    public EnterPassageAdapter(String stationName, List<EnterPassageModel> data) {
        super(R.layout.item_enter_passage, data);
        this.stationName = stationName;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPassageModel item) {
        helper.setText(R.id.tvEntranceName, item.entranceName == null ? stationName : item.entranceName);
        StringBuilder places = new StringBuilder();
        // Entries that are PoiItems show their title; anything else shows its text, and null shows
        // as "null".
        for (Object poi : item.getPoiItemArrayList()) {
            // The newline goes only between entries, so no places gives empty text.
            if (places.length() > 0) {
                places.append('\n');
            }
            places.append(poi instanceof PoiItem ? ((PoiItem) poi).getTitle() : String.valueOf(poi));
        }
        helper.setText(R.id.tvEntrancePlaces, places.toString());
    }
}
