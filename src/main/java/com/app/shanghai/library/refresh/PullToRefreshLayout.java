/*
 * Stacks one content view with a pull header, a load-more footer and four state overlays in a
 * single FrameLayout. Interception decides when a vertical drag belongs to the layout rather than
 * to the content: a drag down with the content at its top, or a drag up with the content at its
 * end. onTouchEvent then moves the content with translationY and, on release, starts a refresh or
 * a load-more. Either state shifts the content by the threshold and calls the listener. It stays
 * until the matching finish call moves the content back. The states list is shared by showView,
 * getView and the scroll checks, and its order must match the STATE_* constants.
 */
package com.app.shanghai.library.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.shanghai.metro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one content view. Pulling the content down past the threshold calls
 * {@link BaseRefreshListener#refresh()}, pulling it up at its end calls
 * {@link BaseRefreshListener#loadMore()}; finishRefresh/finishLoadMore end the state.
 * It also holds state views by index: 0 content, 1 loading, 2 empty, 3 cover (showCoverView),
 * 4 route info (walk and ride rows shown above the content).
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_COVER = 3;
    public static final int STATE_ROUTE_INFO = 4;

    private final List<View> states = new ArrayList<>();
    private TextView header;
    private TextView footer;
    private FrameLayout cover;
    private View walkView;
    private View rideView;
    private TextView walkDistance;
    private TextView walkDuration;
    private TextView rideDistance;
    private TextView rideDuration;

    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Both values are in pixels. touchSlop is the system's minimum movement for a drag. threshold
     * (60dp) is the pull distance needed to trigger refresh or load-more, and also the height of
     * the header and footer.
     */
    private final int touchSlop;
    private final int threshold;
    private float downY;
    /**
     * Current translation of the content in pixels: positive while pulled down, negative while
     * pulled up.
     */
    private float offset;
    private boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        // A layout built in code is never inflated, so the child views are built here instead. A
        // layout inflated from XML gets onFinishInflate from the inflater after its XML children
        // are added.
        if (attrs == null) onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child from XML is taken as the content. With no children, an empty FrameLayout
        // stands in so index 0 always exists.
        View content = getChildCount() > 0 ? getChildAt(0) : new FrameLayout(getContext());
        if (content.getParent() == null) addView(content);
        Context context = getContext();
        // Header and footer are added after the content, so they draw above it, and they stay
        // fixed while only the content is translated.
        header = label(context, R_STRING_PULL);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
        footer = label(context, R_STRING_LOADING);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold, Gravity.BOTTOM));

        ProgressBar loading = new ProgressBar(context);
        TextView empty = label(context, R_STRING_EMPTY);
        cover = new FrameLayout(context);
        LinearLayout routeInfo = new LinearLayout(context);
        routeInfo.setOrientation(LinearLayout.VERTICAL);
        walkView = row(context, routeInfo);
        // The casts depend on row adding the distance view at index 0 and the duration view at
        // index 1.
        walkDistance = (TextView) ((ViewGroup) walkView).getChildAt(0);
        walkDuration = (TextView) ((ViewGroup) walkView).getChildAt(1);
        rideView = row(context, routeInfo);
        rideDistance = (TextView) ((ViewGroup) rideView).getChildAt(0);
        rideDuration = (TextView) ((ViewGroup) rideView).getChildAt(1);
        walkView.setVisibility(GONE);
        rideView.setVisibility(GONE);

        // Insertion order fixes the indices 0–4 used by STATE_* and showView; changing it breaks
        // both.
        states.add(content);
        states.add(loading);
        states.add(empty);
        states.add(cover);
        states.add(routeInfo);
        // These overlays are added after the content, so each draws above it. routeInfo is added
        // last and so sits on top of the content when both are shown.
        addView(loading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(empty, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(routeInfo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Index 0 stays visible and every overlay starts hidden, so the layout first shows plain
        // content.
        for (int i = 1; i < states.size(); i++) states.get(i).setVisibility(GONE);
    }

    /**
     * These are static finals, so they are set when the class loads, before any constructor uses
     * them even though they are declared further down.
     */
    private static final int R_STRING_PULL = R.string.lib_refresh_pull;
    private static final int R_STRING_RELEASE = R.string.lib_refresh_release;
    private static final int R_STRING_REFRESHING = R.string.lib_refresh_refreshing;
    private static final int R_STRING_LOADING = R.string.lib_refresh_loading;
    private static final int R_STRING_EMPTY = R.string.lib_refresh_empty;

    private String text(int id) {
        return getResources().getString(id);
    }

    private TextView label(Context context, int name) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text(name));
        return tv;
    }

    private static View row(Context context, LinearLayout parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        // 10dp of side padding and half that above and below. At density 2 this is 20px and 10px.
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView distance = new TextView(context);
        TextView duration = new TextView(context);
        duration.setGravity(Gravity.END);
        // Width 0 with weight 1 splits the row into two equal columns, with the duration text
        // aligned to the end of the right column.
        row.addView(distance, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(duration, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row);
        return row;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Shows the refreshing header and calls the listener, as if the user had pulled. Starts a refresh on the next turn of the loop, so that a listener set right after is called. */
    public void autoRefresh() {
        // A call while a refresh is already running is ignored by startRefresh.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::startRefresh);
    }

    private void startRefresh() {
        // Repeated calls during one refresh do not call the listener again.
        if (refreshing) return;
        refreshing = true;
        header.setText(text(R_STRING_REFRESHING));
        header.setVisibility(VISIBLE);
        // Shifting the content down by exactly the threshold leaves the header, which is threshold
        // tall, fully visible above it.
        moveContent(threshold);
        if (refreshListener != null) refreshListener.refresh();
    }

    private void startLoadMore() {
        if (loadingMore) return;
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        // The negative shift reveals the footer anchored at the bottom.
        moveContent(-threshold);
        if (refreshListener != null) refreshListener.loadMore();
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        // The text goes back to the pull prompt so the next drag starts with it.
        header.setText(text(R_STRING_PULL));
        moveContent(0);
    }

    public void finishLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
        moveContent(0);
    }

    private void moveContent(float y) {
        offset = y;
        // Only the content moves. The header, footer and state overlays keep their positions.
        states.get(0).setTranslationY(y);
    }

    public View getView(int index) {
        return states.get(index);
    }

    /** Shows one state; the route info (4) keeps the content visible beneath it. */
    public void showView(int index) {
        // Index 0 hides every overlay. Indices 1–3 also hide the content. Index 4 keeps the
        // content visible beneath the route rows. An index beyond 4 hides both the overlays and
        // the content.
        for (int i = 1; i < states.size(); i++) states.get(i).setVisibility(i == index ? VISIBLE : GONE);
        states.get(0).setVisibility(index == STATE_CONTENT || index == STATE_ROUTE_INFO ? VISIBLE : GONE);
    }

    /** Shows the given view over the content, in place of any earlier cover. */
    public void showCoverView(View view) {
        cover.removeAllViews();
        if (view != null) {
            // The view is taken off any old parent first, because addView throws if it already has
            // one. A null view leaves an empty cover showing.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            cover.addView(view);
        }
        showView(STATE_COVER);
    }

    public View getWalkView() {
        return walkView;
    }

    public View getRideView() {
        return rideView;
    }

    public void isVisibleWalkRouteInfo(boolean visible) {
        walkView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void isVisibleRideRouteInfo(boolean visible) {
        rideView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setWalkDistance(String text) {
        walkDistance.setText(text);
    }

    public void setWalkDuration(String text) {
        walkDuration.setText(text);
    }

    public void setRideDistance(String text) {
        rideDistance.setText(text);
    }

    public void setRideDuration(String text) {
        rideDuration.setText(text);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, touches go straight to the content so it scrolls normally.
        if (refreshing || loadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Direction −1 asks whether the content can still scroll toward its top. The pull
                // is taken over only when it cannot, meaning the content is already at its top.
                // Direction 1 is checked the same way for the bottom.
                if (dy > touchSlop && canRefresh && !canChildScroll(-1)) dragging = true;
                if (dy < -touchSlop && canLoadMore && !canChildScroll(1)) dragging = true;
                break;
            default:
                break;
        }
        // Once dragging is true, the rest of the gesture goes to onTouchEvent instead of the
        // content.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger distance is halved as resistance. At density 2 the threshold is
                // 120px, so the finger must travel 240px before "release" is shown.
                float dy = (ev.getY() - downY) / 2;
                if (dy > 0 && canRefresh) {
                    header.setVisibility(VISIBLE);
                    header.setText(text(dy >= threshold ? R_STRING_RELEASE : R_STRING_PULL));
                    moveContent(dy);
                } else if (dy < 0 && canLoadMore) {
                    // Pulling up moves the content only. The footer appears once startLoadMore
                    // runs on release.
                    moveContent(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The decision uses the last offset reached, not the finger's position at release.
                // A pull short of the threshold in either direction snaps back to 0.
                if (offset >= threshold && canRefresh) {
                    startRefresh();
                } else if (offset <= -threshold && canLoadMore) {
                    startLoadMore();
                } else {
                    header.setVisibility(GONE);
                    moveContent(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canChildScroll(int direction) {
        View content = states.isEmpty() ? null : states.get(0);
        return content != null && deepCanScroll(content, direction);
    }

    private static boolean deepCanScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Hidden children are skipped. Any visible descendant that can scroll in the
                // direction counts as the content being scrollable.
                if (child.getVisibility() == VISIBLE && deepCanScroll(child, direction)) return true;
            }
        }
        return false;
    }
}
