package com.app.shanghai.metro.ui.recommendroute;

import android.app.Activity;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.SelectDialog;

import java.util.List;

/**
 * The route filter sheet: lists the kinds of recommendation and tells the picked position.
 */
public class RecommendDiaolog extends SelectDialog {

    public interface OnRecommendSelectListener {
        void onSelect(int position);
    }

    public RecommendDiaolog(Activity activity, List<String> recommends, OnRecommendSelectListener listener) {
        super(activity, R.style.transparentFrameWindowStyle, (item, position) -> listener.onSelect(position), recommends, null);
    }
}
