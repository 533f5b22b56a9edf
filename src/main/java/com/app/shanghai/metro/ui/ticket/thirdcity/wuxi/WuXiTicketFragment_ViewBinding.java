/*
 * Binds the views of a WuXiTicketFragment layout to the fragment's fields and sends clicks on
 * eleven views to the fragment's single onClick(View) handler. The constructor looks up each view
 * by id in source and stores it on target. For each clickable view it also keeps a private
 * reference, so that unbind can later remove that view's listener. unbind may be called only once;
 * it nulls every fragment field it set and removes each listener, so the fragment must not read
 * those fields afterwards.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.wuxi;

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

public class WuXiTicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private WuXiTicketFragment target;

  /**
   * These fields hold each view that gets a click listener, kept only so unbind can remove the
   * listener. The views from tvNoticeHandle onward have no fragment field, so these are the only
   * references to them.
   */
  private View viewImgScanCode;

  private View viewVMore;

  private View viewTvNewCity;

  private View viewTvNoticeHandle;

  private View viewTvOpenRiding;

  private View viewTvKnow;

  private View viewTvRideRecord;

  private View viewTvUseHelp;

  private View viewTvMyWallet;

  private View viewLayQrcode;

  private View viewLlSelectQrcode;

  /**
   * Must run on the UI thread because it reads views and sets listeners. Each lookup fails at once
   * with an exception if the id is absent from source; the quoted description names the field or
   * method in that error.
   */
  @UiThread
  public WuXiTicketFragment_ViewBinding(final WuXiTicketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    viewImgScanCode = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell the views
    // apart by v's id. The debouncing base class drops clicks that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain View fields need no cast. The typed fields below use findRequiredViewAsType, which
    // also fails if the view is not of the given class.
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
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    // The field name differs from the layout id: scrollTextView is bound to the view with id
    // scrollNoticeView.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    // vMore is stored as a plain View, so there is no castView step, unlike imgScanCode and
    // tvNewCity.
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    target.vMore = view;
    viewVMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    viewTvNewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only. The fragment has no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "method 'onClick'");
    viewTvNoticeHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenRiding, "method 'onClick'");
    viewTvOpenRiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    viewTvKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRideRecord, "method 'onClick'");
    viewTvRideRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
    viewTvUseHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "method 'onClick'");
    viewTvMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
    viewLayQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
    viewLlSelectQrcode = view;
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
    WuXiTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's references to views of the bound layout. Fragment code that reads these
    // fields after unbind gets null.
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
    target.layTravelReord = null;
    target.scrollTextView = null;
    target.tickBanner = null;
    target.ivAdvert = null;
    target.vMore = null;
    target.tvNewCity = null;

    // Each anonymous listener holds target, so it is removed before the reference is dropped. For
    // views without a fragment field, these stored references are the only way to reach them here.
    viewImgScanCode.setOnClickListener(null);
    viewImgScanCode = null;
    viewVMore.setOnClickListener(null);
    viewVMore = null;
    viewTvNewCity.setOnClickListener(null);
    viewTvNewCity = null;
    viewTvNoticeHandle.setOnClickListener(null);
    viewTvNoticeHandle = null;
    viewTvOpenRiding.setOnClickListener(null);
    viewTvOpenRiding = null;
    viewTvKnow.setOnClickListener(null);
    viewTvKnow = null;
    viewTvRideRecord.setOnClickListener(null);
    viewTvRideRecord = null;
    viewTvUseHelp.setOnClickListener(null);
    viewTvUseHelp = null;
    viewTvMyWallet.setOnClickListener(null);
    viewTvMyWallet = null;
    viewLayQrcode.setOnClickListener(null);
    viewLayQrcode = null;
    viewLlSelectQrcode.setOnClickListener(null);
    viewLlSelectQrcode = null;
  }
}
