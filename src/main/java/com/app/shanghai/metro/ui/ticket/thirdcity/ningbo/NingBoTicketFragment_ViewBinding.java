/*
 * Binds the views of the Ningbo ticket screen's layout to fields of a NingBoTicketFragment, and
 * sends clicks on eleven of those views to the fragment's single onClick method. The constructor
 * looks up each view in source by id and casts it where the field needs a specific type. It gives
 * each clickable view a debouncing listener that calls target.onClick, and keeps that view in a
 * field of this object. unbind is meant to be called once: it clears every field it set on the
 * fragment, then removes each listener and drops its own view references.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.ningbo;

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

public class NingBoTicketFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private NingBoTicketFragment target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners. Click-only
   * views such as tvNoticeHandle have no matching fragment field.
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
   * Must run on the UI thread after a layout holding all these ids has been inflated into source.
   * A missing id makes findRequiredView throw, and the description string names the field or
   * method in that error.
   */
  @UiThread
  public NingBoTicketFragment_ViewBinding(final NingBoTicketFragment target, View source) {
    this.target = target;

    View view;
    // The same View instance is used as the typed fragment field and as the listener holder, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // A DebouncingOnClickListener ignores a click that comes too soon after an earlier one, then
    // calls doClick. Each listener passes on the clicked view, so onClick has to tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields typed as plain View need no cast, so findRequiredView alone is used.
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layHelp = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    // findRequiredViewAsType does the lookup and the cast to the given class in one step, and
    // fails with an error naming the field if the view has another type.
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.tvEnQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvEnQrCodeTitle, "field 'tvEnQrCodeTitle'", TextView.class);
    // The field name differs from the layout id: scrollTextView is bound to the view with id
    // scrollNoticeView.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    // vMore is both a plain View field on the fragment and a click source.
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
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    // From here on the views are only click sources. The fragment keeps no field for them, so the
    // only reference is the one held here.
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "method 'onClick'");
    tvNoticeHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
   * A second call throws IllegalStateException because target is already null. target is nulled
   * before the views are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NingBoTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields in the order they were bound, so the fragment no longer
    // refers to the old layout's views.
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
    target.layTravelReord = null;

    // Each listener is removed before its reference is dropped. The views can outlive this object,
    // and without this they would still send clicks to the fragment.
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
