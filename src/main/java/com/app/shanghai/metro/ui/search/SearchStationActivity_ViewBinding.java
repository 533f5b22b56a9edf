/*
 * Binds the search-station screen's views to fields of the activity by resource id, and sends
 * clicks on seven of those views to the activity's single onViewClicked handler; unbind later
 * undoes both. The constructor must run once the activity's layout is in place, because every
 * lookup is required and throws if its id is not found. unbind clears the activity's fields and
 * detaches the stored listeners, and it can succeed only once per binding.
 */
package com.app.shanghai.metro.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.tag.TagListView;
import com.app.shanghai.metro.R;

public class SearchStationActivity_ViewBinding implements Unbinder {
  private SearchStationActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener; homeLayoutView and
   * companyLayoutView are the sole references to those two views, since the activity has no field
   * for them.
   */
  private View imgClearView;

  private View tvCancelView;

  private View imgClearHistoryView;

  private View icVoiceView;

  private View ivVoiceCircleView;

  private View homeLayoutView;

  private View companyLayoutView;

  @UiThread
  public SearchStationActivity_ViewBinding(SearchStationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; call
    // this only after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStationActivity_ViewBinding(final SearchStationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the activity's
    // field, stored for unbind, and then given a listener.
    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.imgClear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    // ButterKnife's debouncing is shared by all of its listeners, so a second tap on any bound
    // view before the first is handled is dropped; every click lands in onViewClicked, which must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handling, so they are found and typed in one step and are not
    // stored on the binding.
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", LinearLayout.class);
    target.mTipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tipsRecyclerView, "field 'mTipsRecyclerView'", RecyclerView.class);
    target.mImgSearchStatus = Utils.findRequiredViewAsType(source, R.id.imgSearchStatus, "field 'mImgSearchStatus'", ImageView.class);
    target.mTvSearchStatus = Utils.findRequiredViewAsType(source, R.id.tvSearchStatus, "field 'mTvSearchStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClearHistory, "field 'mImgClearHistory' and method 'onViewClicked'");
    target.mImgClearHistory = Utils.castView(view, R.id.imgClearHistory, "field 'mImgClearHistory'", ImageView.class);
    imgClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_voice, "field 'ic_voice' and method 'onViewClicked'");
    target.ic_voice = Utils.castView(view, R.id.ic_voice, "field 'ic_voice'", ImageView.class);
    icVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voiceCircle, "field 'iv_voiceCircle' and method 'onViewClicked'");
    target.iv_voiceCircle = Utils.castView(view, R.id.iv_voiceCircle, "field 'iv_voiceCircle'", ImageView.class);
    ivVoiceCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchStatusLayout = Utils.findRequiredViewAsType(source, R.id.searchStatusLayout, "field 'mSearchStatusLayout'", RelativeLayout.class);
    target.mTagHistoryRecord = Utils.findRequiredViewAsType(source, R.id.tagHistoryRecord, "field 'mTagHistoryRecord'", TagListView.class);
    target.mHistoryRecordLayout = Utils.findRequiredViewAsType(source, R.id.historyRecordLayout, "field 'mHistoryRecordLayout'", LinearLayout.class);
    target.mCollectLayout = Utils.findRequiredViewAsType(source, R.id.collectLayout, "field 'mCollectLayout'", LinearLayout.class);
    target.mTvHomeAddr = Utils.findRequiredViewAsType(source, R.id.tvHomeAddr, "field 'mTvHomeAddr'", TextView.class);
    target.mTvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddr, "field 'mTvCompanyAddr'", TextView.class);
    // The description names only the method, because homeLayout and companyLayout are bound for
    // clicks alone and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.homeLayout, "method 'onViewClicked'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyLayout, "method 'onViewClicked'");
    companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, even if a later step fails.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the view tree is not
    // kept alive through the activity after unbinding.
    target.mEtSearch = null;
    target.mImgClear = null;
    target.mTvCancel = null;
    target.mSearchLayout = null;
    target.mTipsRecyclerView = null;
    target.mImgSearchStatus = null;
    target.mTvSearchStatus = null;
    target.mImgClearHistory = null;
    target.ic_voice = null;
    target.iv_voiceCircle = null;
    target.mSearchStatusLayout = null;
    target.mTagHistoryRecord = null;
    target.mHistoryRecordLayout = null;
    target.mCollectLayout = null;
    target.mTvHomeAddr = null;
    target.mTvCompanyAddr = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable; the views are then dropped from this binding as well.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imgClearHistoryView.setOnClickListener(null);
    imgClearHistoryView = null;
    icVoiceView.setOnClickListener(null);
    icVoiceView = null;
    ivVoiceCircleView.setOnClickListener(null);
    ivVoiceCircleView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
  }
}
