/*
 * Wires the views of a ticket screen's layout into fields of a HeFeiTicketFragment and routes
 * clicks on eleven of those views to the fragment's single onClick method. The constructor looks
 * up each view by resource id under the given root, casts it where the fragment field has a
 * narrower type, and keeps its own reference to every clickable view. unbind later clears both the
 * fragment's twenty view fields and those kept listeners, so it must follow construction and run
 * only once per instance.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.hefei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HeFeiTicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HeFeiTicketFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners; for the seven from tvOpenRidingView
   * onward the fragment has no field, so these are their only references here.
   */
  private View imgScanCodeView;
  private View vMoreView;
  private View tvNewCityView;
  private View tvNoticeHandleView;
  private View tvOpenRidingView;
  private View tvKnowView;
  private View tvRideRecordView;
  private View tvUseHelpView;
  private View tvMyWalletView;
  private View layQrcodeView;
  private View llSelectQrcodeView;

  /**
   * Must run on the UI thread; source is the root view searched for each id. A missing id, or a
   * view of the wrong type for a cast, throws an IllegalStateException that quotes the description
   * string, so the layout must contain every id used below.
   */
  @UiThread
  public HeFeiTicketFragment_ViewBinding(final HeFeiTicketFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used both for the field cast and for the listener, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once. Every listener here passes the clicked
    // view to the same onClick, so that method has to tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound as plain View with no cast, so the layout may use any view type for
    // them.
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layHelp = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.tvEnQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvEnQrCodeTitle, "field 'tvEnQrCodeTitle'", TextView.class);
    // The field name differs from the id: scrollTextView is bound from scrollNoticeView.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    // No cast is needed because the vMore field is a plain View.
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
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "field 'tvNoticeHandle' and method 'onClick'");
    target.tvNoticeHandle = Utils.castView(view, R.id.tvNoticeHandle, "field 'tvNoticeHandle'", TextView.class);
    tvNoticeHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tvNoticeTips, "field 'tvNoticeTips'", TextView.class);
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    // From here on the views are click-only: the fragment gets no field for them, only the onClick
    // callback.
    view = Utils.findRequiredView(source, R.id.tvOpenRiding, "method 'onClick'");
    tvOpenRidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    tvKnowView = view;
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
    view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
    tvUseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  /**
   * Tears down everything the constructor set up, clearing the fragment's fields first and the
   * listeners second.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeFeiTicketFragment target = this.target;
    // Calling unbind a second time fails fast here instead of dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as unbound before any views are touched, so even if a later step
    // throws, the instance still counts as unbound.
    this.target = null;

    // Nulling the fragment's fields leaves the fragment holding no references into the old view
    // tree.
    target.imgScanCode = null;
    target.layScan = null;
    target.layHelp = null;
    target.layNotice = null;
    target.tvQrCodeTitle = null;
    target.tvOpenTip = null;
    target.lyChooseTicketType = null;
    target.ivSj = null;
    target.tvQrCodeTip = null;
    target.contentLayout = null;
    target.tvEnQrCodeTitle = null;
    target.scrollTextView = null;
    target.tickBanner = null;
    target.ivAdvert = null;
    target.vMore = null;
    target.tvNewCity = null;
    target.tvNoticeHandle = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTips = null;
    target.layTravelReord = null;

    // Detaching each listener removes the anonymous class's reference to the fragment from the
    // view; the kept reference is then dropped as well.
    imgScanCodeView.setOnClickListener(null);
    imgScanCodeView = null;
    vMoreView.setOnClickListener(null);
    vMoreView = null;
    tvNewCityView.setOnClickListener(null);
    tvNewCityView = null;
    tvNoticeHandleView.setOnClickListener(null);
    tvNoticeHandleView = null;
    tvOpenRidingView.setOnClickListener(null);
    tvOpenRidingView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
    tvRideRecordView.setOnClickListener(null);
    tvRideRecordView = null;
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
