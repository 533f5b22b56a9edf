/*
 * Adapter for a list of metro lines in which one row, at mSelectIndex, is drawn as selected:
 * themed text on a white background. The others use gray text on the window background. Each row
 * shows lineNameShort when the language is "zh" and lineNameEn otherwise. mSelectIndex starts at
 * 0, so the first row shows as selected before any call to setSelectIndex.
 */
package com.app.shanghai.metro.ui.choicestation;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class StationTypeAdapter extends BaseQuickAdapter<Line, BaseViewHolder> {
	private int mSelectIndex;

	public StationTypeAdapter(ArrayList<Line> data) {
		super(R.layout.item_text_view, data);
	}

	public int getSelectIndex() {
		return mSelectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		// Both the old and the new position are notified, so both rows rebind. Example: moving
		// from 2 to 5 redraws row 2 as unselected and row 5 as selected.
		int selectPosition = mSelectIndex;
		mSelectIndex = -1;
		notifyItemChanged(selectPosition);
		mSelectIndex = selectIndex;
		notifyItemChanged(mSelectIndex);
	}

	@Override
	public void convert(BaseViewHolder helper, Line item) {
		if(AppLanguageUtils.getCurrentLanguage().equals("zh"))
			helper.setText(R.id.tvContent, item.lineNameShort);
		else
			helper.setText(R.id.tvContent, item.lineNameEn);
		// The adapter position is compared with mSelectIndex on every bind, so recycled holders
		// take the right colors.
		if (helper.getAdapterPosition() == mSelectIndex) {
			LogStrings.setHolderTextColor(mContext,R.color.font_theme,helper, R.id.tvContent);
			helper.setBackgroundColor(R.id.tvContent, mContext.getResources().getColor(R.color.bg_white));
		} else {
			LogStrings.setHolderTextColor(mContext,R.color.font_gray_3,helper, R.id.tvContent);
			helper.setBackgroundColor(R.id.tvContent, mContext.getResources().getColor(R.color.bg_window));
		}
	}
}
