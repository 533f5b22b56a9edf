/*
 * Binds the Chongqing ticket fragment's layout views into the fragment's fields and sends taps on
 * nine views to its single onClick method, then undoes both in unbind. The constructor finds each
 * view by resource id in the given root view and casts it where the field has a specific type. It
 * also keeps a private reference to every view that got a listener, so unbind can detach those
 * listeners later. Every lookup is required, so a layout missing any id fails during construction
 * instead of leaving a null field. unbind undoes the work once; a second call throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.chongqing;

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

public class ChongQingTicketFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, which also uses it as the
   * sign that bindings are still live.
   */
  private ChongQingTicketFragment target;

  /**
   * Views kept only so unbind can clear their click listeners; the last four (help, wallet, QR
   * layout, QR selector) have no matching field on the fragment and are held only here.
   */
  private View imgScanCodeView;

  private View vMoreView;

  private View tvNewCityView;

  private View tvNoticeHandleView;

  private View flSwitchView;

  private View tvUseHelpView;

  private View tvMyWalletView;

  private View layQrcodeView;

  private View llSelectQrcodeView;

  /**
   * Must run on the UI thread with the inflated root as source. Each required lookup reports the
   * quoted field or method text when the id is absent or the view has the wrong type, which names
   * the binding that failed.
   */
  @UiThread
  public ChongQingTicketFragment_ViewBinding(final ChongQingTicketFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a typed field and a click source, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one, so a double tap reaches onClick once; every
    // listener here forwards to that same onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // Field and id names differ here: the field scrollTextView is bound to R.id.scrollNoticeView.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    // vMore is typed as a plain View, so the found view goes straight into the field with no cast.
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    target.vMore = view;
    vMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    tvNewCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tvNoticeTips, "field 'tvNoticeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "field 'tvNoticeHandle' and method 'onClick'");
    target.tvNoticeHandle = Utils.castView(view, R.id.tvNoticeHandle, "field 'tvNoticeHandle'", TextView.class);
    tvNoticeHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOneDayTips = Utils.findRequiredViewAsType(source, R.id.tvOneDayTips, "field 'tvOneDayTips'", TextView.class);
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.ivPayLogo, "field 'ivPayLogo'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTitle, "field 'tvPayTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.rlNear = Utils.findRequiredViewAsType(source, R.id.rlNear, "field 'rlNear'", RelativeLayout.class);
    target.flScanCode = Utils.findRequiredViewAsType(source, R.id.flScanCode, "field 'flScanCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.flSwitch, "field 'flSwitch' and method 'onClick'");
    target.flSwitch = Utils.castView(view, R.id.flSwitch, "field 'flSwitch'", FrameLayout.class);
    flSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRideRecord = Utils.findRequiredViewAsType(source, R.id.tvRideRecord, "field 'tvRideRecord'", TextView.class);
    target.tvSelectCardList = Utils.findRequiredViewAsType(source, R.id.tvSelectCardList, "field 'tvSelectCardList'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // From here on the views are bound only for clicks: the text names just the method, and the
    // fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
    tvUseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "method 'onClick'");
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
    layQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
    llSelectQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first so a repeated call hits the IllegalStateException, then nulls every
   * fragment field so the fragment holds no stale views, and removes each listener so the views
   * stop referencing the fragment through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    final ChongQingTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvOneDayTips = null;
    target.ivPayLogo = null;
    target.tvPayTitle = null;
    target.ivRight = null;
    target.rlNear = null;
    target.flScanCode = null;
    target.flSwitch = null;
    target.tvRideRecord = null;
    target.tvSelectCardList = null;
    target.viewLine = null;

    // These stored views are non-null only between construction and the first unbind; the target
    // check above keeps this block from running a second time on nulls.
    imgScanCodeView.setOnClickListener(null);
    imgScanCodeView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
    tvNewCityView.setOnClickListener(null);
    tvNewCityView = null;
    tvNoticeHandleView.setOnClickListener(null);
    tvNoticeHandleView = null;
    flSwitchView.setOnClickListener(null);
    flSwitchView = null;
    tvUseHelpView.setOnClickListener(null);
    tvUseHelpView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    layQrcodeView.setOnClickListener(null);
    layQrcodeView = null;
    llSelectQrcodeView.setOnClickListener(null);
    llSelectQrcodeView = null;
  }
}
