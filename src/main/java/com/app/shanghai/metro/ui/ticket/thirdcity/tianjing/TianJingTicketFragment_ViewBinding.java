/*
 * Binds views from an inflated layout onto fields of TianJingTicketFragment and sends clicks on
 * nine of those views to the fragment's one onClick(View) method. The constructor finds each view
 * by id in source, casts it where the target field has a narrower type, and assigns it to the
 * target. For each clickable view it also keeps the raw View in a private field, so that unbind
 * can remove its listener later. unbind may be called once after construction. It clears the
 * target's fields and every listener, and a second call throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.tianjing;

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
 * Holds the fragment and the clickable views between the constructor and unbind, and unbind
 * releases both.
 */
public class TianJingTicketFragment_ViewBinding implements Unbinder {
  /**
   * Not null from the constructor until unbind. Its null value is what marks the bindings as
   * already cleared.
   */
  private TianJingTicketFragment target;

  /**
   * This field and the View fields after it exist only so unbind can detach each view's click
   * listener. The target's own fields are cleared separately.
   */
  private View imgScanCodeView;

  private View vMoreView;

  private View tvNewCityView;

  private View tvRideRecordView;

  private View flSwitchView;

  private View tvMyWalletView;

  private View layQrcodeView;

  private View llSelectQrcodeView;

  private View tvUseHelpView;

  /**
   * Lookups run in source order. The first id that is missing, or a view of the wrong type, makes
   * ButterKnife's Utils throw IllegalStateException with the quoted description. Fields assigned
   * before that point stay set on the target.
   */
  @UiThread
  public TianJingTicketFragment_ViewBinding(final TianJingTicketFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable element, because both the typed field and the
    // listener bookkeeping need the same raw View.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has finished being posted. doClick passes the clicked view p0 through, so
    // target.onClick receives the actual view. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields declared as plain View need no cast, so findRequiredView is used instead of
    // findRequiredViewAsType.
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // The field name scrollTextView differs from the layout id scrollNoticeView. The error
    // description names the field.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    // vMore is stored as a plain View, so unlike the other clickable views it skips castView.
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
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.flSwitch, "field 'flSwitch' and method 'onClick'");
    target.flSwitch = Utils.castView(view, R.id.flSwitch, "field 'flSwitch'", FrameLayout.class);
    flSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "field 'tvMyWallet' and method 'onClick'");
    target.tvMyWallet = Utils.castView(view, R.id.tvMyWallet, "field 'tvMyWallet'", TextView.class);
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layQrcode, ll_select_qrcode and tvUseHelp only get listeners and have no field on the
    // target. That is why their descriptions mention only the method, and why the private field is
    // their sole reference.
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
   * Marked CallSuper, so subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TianJingTicketFragment target = this.target;
    // The target is copied to a local and the field is nulled before any other clearing, so a
    // repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected even while the fragment instance itself
    // lives on.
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
    target.viewLine = null;
    target.flSwitch = null;
    target.tvMyWallet = null;

    // Each listener is removed before its field is nulled. Otherwise the view would keep the
    // anonymous listener, and through it the captured fragment, reachable.
    imgScanCodeView.setOnClickListener(null);
    imgScanCodeView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
    tvNewCityView.setOnClickListener(null);
    tvNewCityView = null;
    tvRideRecordView.setOnClickListener(null);
    tvRideRecordView = null;
    flSwitchView.setOnClickListener(null);
    flSwitchView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    layQrcodeView.setOnClickListener(null);
    layQrcodeView = null;
    llSelectQrcodeView.setOnClickListener(null);
    llSelectQrcodeView = null;
    // tvUseHelp is the last of the nine clickable views. After this no reference from this binding
    // to the view hierarchy or the fragment remains.
    tvUseHelpView.setOnClickListener(null);
    tvUseHelpView = null;
  }
}
