/*
 * One ViewPager page per route scheme. instantiateItem inflates the scheme layout, fills in the
 * scheme's stations and a summary of duration, walking distance and cost, and adds the page to the
 * container. A tap on a page reports its position to the listener set through
 * setOnClickItemListener. Each page is its own key object, which destroyItem later removes from
 * the container.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.List;

/**
 * One page per route scheme: its stations, time, walk and cost. A tapped page tells the listener.
 */
public class ViewPagerAdapter extends PagerAdapter {

    public interface OnClickItemListenerImpl {
        void onClickItem(View view, int position);
    }

    private final Context mContext;
    private final List<Transit> mTransitList;
    private OnClickItemListenerImpl mOnClickItemListener;

    public ViewPagerAdapter(Context context, List<Transit> transitList) {
        this.mContext = context;
        this.mTransitList = transitList;
    }

    public void setOnClickItemListener(OnClickItemListenerImpl listener) {
        this.mOnClickItemListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for a position.
        return mTransitList == null ? 0 : mTransitList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so the identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_route_scheme, container, false);
        Transit transit = mTransitList.get(position);
        ((TextView) view.findViewById(R.id.tvSchemeName)).setText(StringUtils.stationName(transit.transitInfo));
        // The summary always starts with the duration; the walk and cost parts are appended only
        // when present, each after two spaces.
        StringBuilder info = new StringBuilder(DateUtils.date2HHMM(transit.duration));
        // The literal "[]" is treated like an empty value, so it adds no walk part; the same holds
        // for cost below.
        if (!TextUtils.isEmpty(transit.walkingDistance) && !"[]".equals(transit.walkingDistance)) {
            info.append("  ").append(mContext.getString(R.string.recommend_route_walk_distance, transit.walkingDistance));
        }
        if (!TextUtils.isEmpty(transit.cost) && !"[]".equals(transit.cost)) {
            info.append("  ").append(mContext.getString(R.string.recommend_route_cost, transit.cost));
        }
        ((TextView) view.findViewById(R.id.tvSchemeInfo)).setText(info.toString());
        // The position captured when the page was built is the one reported. The listener is read
        // at click time, so one set after the page was built still receives the click.
        view.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(v, position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }
}
