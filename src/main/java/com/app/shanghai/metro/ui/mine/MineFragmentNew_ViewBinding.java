/*
 * Connects a fragment's inflated layout to the fragment's fields and click handling, and undoes
 * that connection on demand. The constructor takes the fragment and the root view of its layout.
 * It looks up every required id, stores the typed views in the fragment's fields, and gives each
 * clickable one a debouncing listener that forwards to the fragment's single onClick(View). Each
 * view that got a listener is also kept in a private field here, because unbind must reach those
 * views after the fragment's own references are cleared. The constructor must run before the
 * fragment touches its bound fields, and unbind may run only once, since a second call throws.
 */
package com.app.shanghai.metro.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class MineFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it first thing, so a null
   * value marks this binding as already cleared.
   */
  private MineFragmentNew target;

  /**
   * Each ...ClickView field holds a view that received a click listener, so unbind can detach
   * every listener it attached. This includes the settings icon and the comment entry, which have
   * no matching fragment field.
   */
  private View ticketsRecordClickView;

  private View orderClickView;

  private View collectionClickView;

  private View addressClickView;

  private View volunteerClickView;

  private View lostAndFoundClickView;

  private View feedBackClickView;

  private View aboutInfoClickView;

  private View menberClickView;

  private View tripRemindClickView;

  private View myWalletClickView;

  private View userInfoClickView;

  private View myRightsClickView;

  private View exenFunctionClickView;

  private View knowLedgeClickView;

  private View fapiaoClickView;

  private View payControlClickView;

  private View setClickView;

  private View toCommentClickView;

  /**
   * Must run on the main thread, since it reads and changes views. Any id missing from source
   * makes findRequiredView throw an IllegalStateException naming the field or method in the quoted
   * description. castView throws if the found view is not of the stated class. So a layout change
   * that drops or retypes one of these views fails here, at bind time, rather than on first use.
   */
  @UiThread
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each view is found once, cast into the fragment's
    // field, remembered in the matching ...ClickView field, and then given its listener.
    View view;
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'mImgUserHead'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTicketsRecord, "field 'tvTicketsRecord' and method 'onClick'");
    target.tvTicketsRecord = Utils.castView(view, R.id.tvTicketsRecord, "field 'tvTicketsRecord'", TextView.class);
    ticketsRecordClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // posting, so a quick double tap runs onClick only once. Every listener here calls the same
    // target.onClick, so the fragment must tell the entries apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVolunteer, "field 'tvVolunteer' and method 'onClick'");
    target.tvVolunteer = Utils.castView(view, R.id.tvVolunteer, "field 'tvVolunteer'", TextView.class);
    volunteerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLostAndFound, "field 'tvLostAndFound' and method 'onClick'");
    target.tvLostAndFound = Utils.castView(view, R.id.tvLostAndFound, "field 'tvLostAndFound'", TextView.class);
    lostAndFoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedBack, "field 'tvFeedBack' and method 'onClick'");
    target.tvFeedBack = Utils.castView(view, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    feedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, with no type check and no listener. viewMyRights, viewMyRightsBottom,
    // view_fapiao and view_payControl are bound the same way.
    target.lineFeedBack = Utils.findRequiredView(source, R.id.lineFeedBack, "field 'lineFeedBack'");
    view = Utils.findRequiredView(source, R.id.tvAboutInfo, "field 'tvAboutInfo' and method 'onClick'");
    target.tvAboutInfo = Utils.castView(view, R.id.tvAboutInfo, "field 'tvAboutInfo'", TextView.class);
    aboutInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMenber, "field 'tvMenber' and method 'onClick'");
    target.tvMenber = Utils.castView(view, R.id.tvMenber, "field 'tvMenber'", TextView.class);
    menberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTripRemind, "field 'tvTripRemind' and method 'onClick'");
    target.tvTripRemind = Utils.castView(view, R.id.tvTripRemind, "field 'tvTripRemind'", TextView.class);
    tripRemindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is tvMyWallet but the fragment field is mTvMyWallet. The quoted description uses the
    // field name, so a missing view is reported against the field rather than the id.
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "field 'mTvMyWallet' and method 'onClick'");
    target.mTvMyWallet = Utils.castView(view, R.id.tvMyWallet, "field 'mTvMyWallet'", TextView.class);
    myWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Not every clickable entry is a TextView. The user header is a LinearLayout, the knowledge
    // icon an ImageView, and the invoice and pay-control rows RelativeLayouts. castView checks
    // each one against the class given here, so changing the field type in the fragment requires
    // changing it here too.
    view = Utils.findRequiredView(source, R.id.layUserInfo, "field 'layUserInfo' and method 'onClick'");
    target.layUserInfo = Utils.castView(view, R.id.layUserInfo, "field 'layUserInfo'", LinearLayout.class);
    userInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound by type as a FrameLayout, with no listener, so taps on it do not reach onClick.
    target.layMiles = Utils.findRequiredViewAsType(source, R.id.layMiles, "field 'layMiles'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layMyRights, "field 'layMyRights' and method 'onClick'");
    target.layMyRights = Utils.castView(view, R.id.layMyRights, "field 'layMyRights'", TextView.class);
    myRightsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewMyRights = Utils.findRequiredView(source, R.id.viewMyRights, "field 'viewMyRights'");
    target.viewMyRightsBottom = Utils.findRequiredView(source, R.id.viewMyRightsBottom, "field 'viewMyRightsBottom'");
    view = Utils.findRequiredView(source, R.id.tvExenFunction, "field 'tvExenFunction' and method 'onClick'");
    target.tvExenFunction = Utils.castView(view, R.id.tvExenFunction, "field 'tvExenFunction'", TextView.class);
    exenFunctionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icKnowLedge, "field 'icKnowLedge' and method 'onClick'");
    target.icKnowLedge = Utils.castView(view, R.id.icKnowLedge, "field 'icKnowLedge'", ImageView.class);
    knowLedgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_my_rights = Utils.findRequiredViewAsType(source, R.id.rl_my_rights, "field 'rl_my_rights'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_fapiao, "field 'rl_fapiao' and method 'onClick'");
    target.rl_fapiao = Utils.castView(view, R.id.rl_fapiao, "field 'rl_fapiao'", RelativeLayout.class);
    fapiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_fapiao = Utils.findRequiredView(source, R.id.view_fapiao, "field 'view_fapiao'");
    view = Utils.findRequiredView(source, R.id.rl_payControl, "field 'rl_payControl' and method 'onClick'");
    target.rl_payControl = Utils.castView(view, R.id.rl_payControl, "field 'rl_payControl'", RelativeLayout.class);
    payControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_payControl = Utils.findRequiredView(source, R.id.view_payControl, "field 'view_payControl'");
    // tv_ticket_count and tvRedPoint are bound by type and given no listener. The fragment can
    // update their content, but taps on them do not reach onClick.
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tvRedPoint, "field 'tvRedPoint'", TextView.class);
    // The settings icon and the comment entry have no fragment field, so the description names
    // only the method. The fragment can react to their clicks in onClick but cannot reach these
    // views through a field.
    view = Utils.findRequiredView(source, R.id.ivSet, "method 'onClick'");
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToComment, "method 'onClick'");
    toCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment keeps no references into the
    // old view hierarchy once its view is gone. A field added to the constructor must also be
    // cleared here.
    target.mImgUserHead = null;
    target.mTvNickName = null;
    target.tvTicketsRecord = null;
    target.tvOrder = null;
    target.tvCollection = null;
    target.tvAddress = null;
    target.tvVolunteer = null;
    target.tvLostAndFound = null;
    target.tvFeedBack = null;
    target.lineFeedBack = null;
    target.tvAboutInfo = null;
    target.tvMenber = null;
    target.tvTripRemind = null;
    target.mTvMyWallet = null;
    target.layUserInfo = null;
    target.layMiles = null;
    target.layMyRights = null;
    target.viewMyRights = null;
    target.viewMyRightsBottom = null;
    target.tvExenFunction = null;
    target.icKnowLedge = null;
    target.rl_my_rights = null;
    target.rl_fapiao = null;
    target.view_fapiao = null;
    target.rl_payControl = null;
    target.view_payControl = null;
    target.tv_ticket_count = null;
    target.tvRedPoint = null;

    // Detaches each listener and drops the stored view. The listeners capture target, so leaving
    // them attached would keep the fragment reachable from the views. Every ...ClickView is
    // dereferenced without a null check. This holds because the constructor either assigns all of
    // them or throws before the object exists.
    ticketsRecordClickView.setOnClickListener(null);
    ticketsRecordClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    volunteerClickView.setOnClickListener(null);
    volunteerClickView = null;
    lostAndFoundClickView.setOnClickListener(null);
    lostAndFoundClickView = null;
    feedBackClickView.setOnClickListener(null);
    feedBackClickView = null;
    aboutInfoClickView.setOnClickListener(null);
    aboutInfoClickView = null;
    menberClickView.setOnClickListener(null);
    menberClickView = null;
    tripRemindClickView.setOnClickListener(null);
    tripRemindClickView = null;
    myWalletClickView.setOnClickListener(null);
    myWalletClickView = null;
    userInfoClickView.setOnClickListener(null);
    userInfoClickView = null;
    myRightsClickView.setOnClickListener(null);
    myRightsClickView = null;
    exenFunctionClickView.setOnClickListener(null);
    exenFunctionClickView = null;
    knowLedgeClickView.setOnClickListener(null);
    knowLedgeClickView = null;
    fapiaoClickView.setOnClickListener(null);
    fapiaoClickView = null;
    payControlClickView.setOnClickListener(null);
    payControlClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
    toCommentClickView.setOnClickListener(null);
    toCommentClickView = null;
  }
}
