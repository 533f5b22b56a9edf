/*
 * Wires a BeiJingTicketFragment to the views of its inflated layout. The constructor looks up each
 * view by id under the given root, stores typed references in the fragment's fields, and routes
 * clicks on nine views to the fragment's single onClick method through debounced listeners. It
 * keeps its own references to those nine clickable views so unbind can detach their listeners
 * later. Construct it once the layout exists, then call unbind once; a second unbind throws
 * IllegalStateException.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.beijing;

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
 * Holds the bound fragment until unbind; null means the bindings have already been cleared.
 */
public class BeiJingTicketFragment_ViewBinding implements Unbinder {
  private BeiJingTicketFragment target;

  /**
   * Each of the nine View fields keeps one clickable view, including four that have no field on
   * the fragment, so that unbind can remove its listener.
   */
  private View imgScanCodeView;

  private View vMoreView;

  private View tvNewCityView;

  private View tvMyWalletView;

  private View layQrcodeView;

  private View llSelectQrcodeView;

  private View tvRideRecordView;

  private View flSwitchView;

  private View tvUseHelpView;

  /**
   * The source view must contain every id used below; findRequiredView fails when an id is
   * missing, and the description string names the field or method in that failure message.
   */
  @UiThread
  public BeiJingTicketFragment_ViewBinding(final BeiJingTicketFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a fragment field and a click target, so it is looked up once, cast to
    // ImageView for the field, and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled after an
    // earlier one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the clicked view, so onClick has to branch
        // on that view's id.
        target.onClick(p0);
      }
    });
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // The field name differs from the layout id here: scrollTextView is bound from
    // scrollNoticeView.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    // vMore is stored as a plain View with no cast, so any view type in the layout is accepted.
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
    target.tvOneDayTips = Utils.findRequiredViewAsType(source, R.id.tvOneDayTips, "field 'tvOneDayTips'", TextView.class);
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.ivPayLogo, "field 'ivPayLogo'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTitle, "field 'tvPayTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.rlNear = Utils.findRequiredViewAsType(source, R.id.rlNear, "field 'rlNear'", RelativeLayout.class);
    target.flScanCode = Utils.findRequiredViewAsType(source, R.id.flScanCode, "field 'flScanCode'", FrameLayout.class);
    // From here on, the views are only click targets; the fragment gets no field for them, and
    // only this binding's fields reach them.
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
    // The layout id uses the underscore name ll_select_qrcode while the kept field is
    // llSelectQrcodeView.
    view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
    llSelectQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRideRecord, "method 'onClick'");
    tvRideRecordView = view;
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
   * CallSuper requires an override of unbind in a subclass to call this method, or these bindings
   * stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    BeiJingTicketFragment target = this.target;
    // The null check makes a repeated unbind fail loudly instead of silently clearing bindings
    // that no longer exist.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above fail on any later call.
    this.target = null;

    // Nulling the fragment's view fields lets the views be released when the fragment outlives its
    // view.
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
    target.tvOneDayTips = null;
    target.ivPayLogo = null;
    target.tvPayTitle = null;
    target.ivRight = null;
    target.rlNear = null;
    target.flScanCode = null;

    // The anonymous listeners captured the constructor's final target parameter, not this.target,
    // so they keep the fragment reachable until they are removed from their views here.
    imgScanCodeView.setOnClickListener(null);
    imgScanCodeView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
    tvNewCityView.setOnClickListener(null);
    tvNewCityView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    layQrcodeView.setOnClickListener(null);
    layQrcodeView = null;
    llSelectQrcodeView.setOnClickListener(null);
    llSelectQrcodeView = null;
    tvRideRecordView.setOnClickListener(null);
    tvRideRecordView = null;
    flSwitchView.setOnClickListener(null);
    flSwitchView = null;
    tvUseHelpView.setOnClickListener(null);
    tvUseHelpView = null;
  }
}
