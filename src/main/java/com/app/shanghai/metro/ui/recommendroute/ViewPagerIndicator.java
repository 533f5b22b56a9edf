/*
 * Draws a row of page dots for a pager of route schemes and keeps it in step with the page. The
 * constructor clears the given layout, adds one dot per Transit and marks the pager's current
 * page. When the pager selects a page, onPageSelected marks that page's dot, passes the position
 * to the activity's setSelectFlag, and asks the presenter for that scheme's detail with the
 * position and its Transit. The constructor does not register itself, so the caller must add it to
 * the pager as a page change listener.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Transit;

import java.util.List;

/**
 * The dots under the scheme pager, one a scheme, the current one marked. Turning to a scheme
 * selects it on the screen and loads its detail (its segments and notices).
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private final RecommendRouteDetailAct mActivity;
    private final LinearLayout mIndicatorLayout;
    private final RecommendRouteDetailPresenter mPresenter;
    private final List<Transit> mTransitList;

    public ViewPagerIndicator(Context context, RecommendRouteDetailAct activity, ViewPager viewPager,
                              LinearLayout indicatorLayout, RecommendRouteDetailPresenter presenter, List<Transit> transitList) {
        this.mActivity = activity;
        this.mIndicatorLayout = indicatorLayout;
        this.mPresenter = presenter;
        this.mTransitList = transitList;
        // Clearing the layout first keeps dots from an earlier scheme list from staying beside the
        // new ones.
        indicatorLayout.removeAllViews();
        int size = DimenUtils.dp2px(context, 6);
        for (int i = 0; i < transitList.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot's width on each side spaces neighbours one dot apart: 6 dp gives 3 dp
            // margins, so there are 6 dp between dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            indicatorLayout.addView(dot);
        }
        mark(viewPager.getCurrentItem());
    }

    /**
     * Gives the selected drawable to the dot at position and the normal drawable to every other
     * dot, so a position with no dot leaves all of them unmarked.
     */
    private void mark(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            mIndicatorLayout.getChildAt(i).setBackgroundResource(i == position
                    ? R.drawable.scheme_indicator_dot_selected : R.drawable.scheme_indicator_dot_normal);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mark(position);
        mActivity.setSelectFlag(position);
        // The pager's positions must match the transit list, since get throws for a position past
        // its end.
        mPresenter.getPlaningDetail(position, mTransitList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
