/*
 * Supplies the country list as two row types, letter headers and country rows, and maps letters to
 * rows for the side bar. Each country row shows the name and the first letter that match the
 * current app language: "en" uses the English fields, and every other language uses the Chinese
 * ones. getPositionForSection scans the rows for the first one whose letter matches, and the
 * activity uses it to scroll to that row. convert fills each row by its type.
 */
package com.app.shanghai.metro.ui.user.country;

import android.widget.SectionIndexer;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.ui.ridingrecord.BaseHeaderAdapter;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows are PinnedHeaderCountryEntity objects; type 1 carries only a header name, and type 2
 * carries a CountryRsp in getData().
 */
public class ChooseCountryAdapter extends BaseHeaderAdapter<PinnedHeaderCountryEntity<CountryRsp>> implements SectionIndexer {

    public ChooseCountryAdapter(List<PinnedHeaderCountryEntity<CountryRsp>> data) {
        super(data);
    }

    @Override
    public void addItemTypes() {
        // 1: letter header, 2: country row
        addItemType(1, R.layout.item_choose_country_head);
        addItemType(2, R.layout.item_choose_country_content);
    }


    @Override
    public Object[] getSections() {
        // Returns no sections; the activity calls getPositionForSection directly with a char and
        // never reads this array.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first row, header or country, whose upper-cased first letter equals section. The
        // scan is linear over all rows.
        for (int i = 0; i < getItemCount(); i++) {
            String pinnedHeaderName;
            if (mData.get(i).getItemType() == 1) {
                pinnedHeaderName = mData.get(i).getPinnedHeaderName();
            } else {
                // The language decides which first letter a country row is grouped by, so the
                // letters match the names shown in convert.
                if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                    pinnedHeaderName = mData.get(i).getData().enFirstLetter;
                } else {
                    pinnedHeaderName = mData.get(i).getData().zhFristLetter;
                }
            }
            // Only the data side is upper-cased, so section must already be uppercase to match. An empty
            // name throws here.
            char firstChar = pinnedHeaderName.toUpperCase().charAt(0);
            // The int section is compared to a char, so touching "B" passes 66 and matches a row
            // starting with 'b' or 'B'.
            if (firstChar == section) {
                return i;
            }
        }
        return  -1;

    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char as an int without upper-casing, unlike the match in
        // getPositionForSection.
        if (mData.get(position).getItemType() == 1) {
            return mData.get(position).getPinnedHeaderName().charAt(0);
        }
        if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
            return mData.get(position).getData().enFirstLetter.charAt(0);
        }
        return mData.get(position).getData().zhFristLetter.charAt(0);
    }

    @Override
    public void convert(BaseViewHolder helper, PinnedHeaderCountryEntity<CountryRsp> itemEntity) {
        // The view type is the item type registered in addItemTypes.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvHead, itemEntity.getPinnedHeaderName());
                break;
            case 2:
                if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                    // The dial code is shown with a plus sign, e.g. a code of 86 appears as "+86".
                    helper.setText(R.id.tvCountry, itemEntity.getData().countryEn)
                            .setText(R.id.tvCode, new StringBuilder().append("+").append(itemEntity.getData().code).toString());
                } else {
                    helper.setText(R.id.tvCountry, itemEntity.getData().country)
                            .setText(R.id.tvCode, new StringBuilder().append("+").append(itemEntity.getData().code).toString());
                }
                break;
            // Any other type leaves the row unfilled.
            default:
                break;
        }

    }
}
