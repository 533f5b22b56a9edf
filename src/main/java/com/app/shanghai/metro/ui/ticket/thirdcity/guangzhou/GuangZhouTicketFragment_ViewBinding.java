/*
 * Looks up the ticket screen's views in an inflated layout by resource id, writes them into the
 * fragment's fields, and sends clicks on nine of them to the fragment's single onClick(View). The
 * constructor does all of this in one pass over the source view. unbind reverses it by nulling
 * every stored field and detaching each click listener. The binding holds the fragment in target
 * between the two calls. unbind may run only once, and after it the fragment's view fields are
 * null.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Keeps the fragment only while bound, and keeps the clickable views so that unbind can reach them
 * again.
 */
public class GuangZhouTicketFragment_ViewBinding implements Unbinder {
  private GuangZhouTicketFragment target;

  /**
   * Each of these fields holds a view that got a click listener. For tvMyWallet, layQrcode,
   * ll_select_qrcode, flSwitch and tvUseHelp the fragment has no field, so these references are
   * the only way unbind can clear those listeners.
   */
  private View imgScanCodeView;

  private View vMoreView;

  private View tvNewCityView;

  private View tvRideRecordView;

  private View tvMyWalletView;

  private View layQrcodeView;

  private View llSelectQrcodeView;

  private View flSwitchView;

  private View tvUseHelpView;

  /**
   * Must run on the main thread with the fragment's inflated root as source. Every lookup is
   * required: if an id is missing from the layout, Butter Knife's Utils throws
   * IllegalStateException with the quoted description, so the layout must contain all of these
   * ids.
   */
  @UiThread
  public GuangZhouTicketFragment_ViewBinding(final GuangZhouTicketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    // castView checks the view that was already found against ImageView and throws if the layout
    // uses another widget type for this id.
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // DebouncingOnClickListener drops any click that arrives before its posted re-enable runs on
    // the main thread, so a fast double tap reaches onClick once. The fragment tells the buttons
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layScan, layNotice and lyChooseTicketType are stored as plain View, so no type check is made
    // for them.
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // The field scrollTextView is filled from the id scrollNoticeView, so renaming either side
    // must keep this pairing.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    // vMore is clickable but is kept as a plain View, so unlike the other clickable fields it gets
    // no cast.
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    target.vMore = view;
    vMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    tvNewCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tvNoticeTips, "field 'tvNoticeTips'", TextView.class);
    target.tvNoticeHandle = Utils.findRequiredViewAsType(source, R.id.tvNoticeHandle, "field 'tvNoticeHandle'", TextView.class);
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.ivPayLogo, "field 'ivPayLogo'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTitle, "field 'tvPayTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.rlNear = Utils.findRequiredViewAsType(source, R.id.rlNear, "field 'rlNear'", RelativeLayout.class);
    target.flScanCode = Utils.findRequiredViewAsType(source, R.id.flScanCode, "field 'flScanCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRideRecord, "field 'tvRideRecord' and method 'onClick'");
    target.tvRideRecord = Utils.castView(view, R.id.tvRideRecord, "field 'tvRideRecord'", TextView.class);
    tvRideRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectCardList = Utils.findRequiredViewAsType(source, R.id.tvSelectCardList, "field 'tvSelectCardList'", TextView.class);
    target.tvOneDayTips = Utils.findRequiredViewAsType(source, R.id.tvOneDayTips, "field 'tvOneDayTips'", TextView.class);
    // From here on, views are looked up only for their click handler: nothing is written to the
    // fragment, and the binding's own field holds the only reference.
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "method 'onClick'");
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
    layQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
    llSelectQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flSwitch, "method 'onClick'");
    flSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
    tvUseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once when the fragment's view is torn down. Afterwards the fragment holds no reference
   * into the old view tree, and the nine views no longer hold listeners that capture the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuangZhouTicketFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields, so the binding counts as unbound even if a later
    // line throws.
    this.target = null;

    target.imgScanCode = null;
    target.layScan = null;
    target.layNotice = null;
    target.tvQrCodeTitle = null;
    target.lyChooseTicketType = null;
    target.ivSj = null;
    target.tvQrCodeTip = null;
    target.contentLayout = null;
    target.scrollTextView = null;
    target.tickBanner = null;
    target.vMore = null;
    target.tvNewCity = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTips = null;
    target.tvNoticeHandle = null;
    target.ivPayLogo = null;
    target.tvPayTitle = null;
    target.ivRight = null;
    target.rlNear = null;
    target.flScanCode = null;
    target.tvRideRecord = null;
    target.tvSelectCardList = null;
    target.tvOneDayTips = null;

    // Each listener captures the fragment, so its view is detached before the reference is
    // dropped. The constructor sets all nine views, so none of them is null here.
    imgScanCodeView.setOnClickListener(null);
    imgScanCodeView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
    tvNewCityView.setOnClickListener(null);
    tvNewCityView = null;
    tvRideRecordView.setOnClickListener(null);
    tvRideRecordView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    layQrcodeView.setOnClickListener(null);
    layQrcodeView = null;
    llSelectQrcodeView.setOnClickListener(null);
    llSelectQrcodeView = null;
    flSwitchView.setOnClickListener(null);
    flSwitchView = null;
    tvUseHelpView.setOnClickListener(null);
    tvUseHelpView = null;
  }
}
