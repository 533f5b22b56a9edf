/*
 * Adapter for Station rows, which are inflated from item_station_list_view. Each row shows stName
 * when the app language is "zh" and stNameEn otherwise, hides the top divider on the first row,
 * and draws one icon for each line listed in the comma-separated lines string. Section lookups
 * treat the first character of firstLetter as the section number, for use as a SectionIndexer.
 */
package com.app.shanghai.metro.ui.choicestation;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class StationListAdapter extends BaseQuickAdapter<Station, BaseViewHolder> implements SectionIndexer {
	/**
	 * Chooses the right padding of the line-icon row: 15dp when true, 1dp when false.
	 */
	private boolean isNeedSide = true;
	/**
	 * Line to leave out of each row's icons, so a row does not show the line it is being listed
	 * under.
	 */
	private String mLineNo;
	private String language = "";

	public StationListAdapter(ArrayList<Station> data) {
		super(R.layout.item_station_list_view, data);
		language = SharePreferenceUtils.getString("language");
	}

	@Override
	public void convert(BaseViewHolder helper, Station item) {
		if(AppLanguageUtils.getCurrentLanguage().equals("zh"))
			helper.setText(R.id.tvStationName, item.stName);
		else
			helper.setText(R.id.tvStationName, item.stNameEn);
		helper.setVisible(R.id.tvLetterName, false);
		// The first row has no divider above it.
		if (helper.getLayoutPosition() == 0) {
			helper.setVisible(R.id.topLine, false);
		} else {
			helper.setVisible(R.id.topLine, true);
		}

		setLineIcon((LinearLayout) helper.getView(R.id.lineLayout), item.lines);
	}

	private void setLineIcon(LinearLayout layout, String lines) {
		layout.removeAllViews();
		if (TextUtils.isEmpty(lines))
			return;

		// The split parts are sorted as strings, so "2,10,1" gives "1", "10", "2".
		String[] array = lines.split(",");
		Arrays.sort(array);
		for (int i = 0; i < array.length; i++) {
			// An entry is skipped when it equals mLineNo, or when mLineNo equals the string that
			// LogStrings builds from "0" followed by the entry.
			if (TextUtils.equals(mLineNo, array[i])
					|| TextUtils.equals(mLineNo, LogStrings.newBuilderFromString("0").append(array[i]).toString()))
				continue;

			ImageView imageView = new ImageView(mContext);
			int drawable = ResourceUtils.getLineNumIcon(array[i]);
			imageView.setImageResource(drawable);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 5, 10, 5);
			// Padding is set only when at least one icon is added; a row with no lines keeps the
			// layout's padding.
			if (isNeedSide)
				layout.setPadding(0, 0, DimenUtils.dp2px(mContext, 15.0F), 0);
			else
				layout.setPadding(0, 0, DimenUtils.dp2px(mContext, 1.0F), 0);
			imageView.setLayoutParams(params);
			layout.addView(imageView);
		}
	}

	@Override
	public Object[] getSections() {
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// The section index is a character code; 'R' (82) returns the first row whose firstLetter
		// starts with R, and -1 means no such row.
		for (int i = 0; i < getItemCount(); i++) {
			String stationInfo = mData.get(i).firstLetter;
			char firstChar = stationInfo.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int i) {
		// Returns the character code of the row's first letter, for example 35 for "#".
		return mData.get(i).firstLetter.charAt(0);
	}

	public void setIsNeedSide(boolean needSide) {
		isNeedSide = needSide;
	}

	public void setLineNo(String lineNo) {
		this.mLineNo = lineNo;
	}
}
