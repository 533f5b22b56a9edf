/*
 * Binds the views of a ticket fragment's layout to fields on that fragment and sends clicks on
 * eleven of those views to the fragment's single onClick handler. The constructor looks up every
 * view by id in the given root and wraps each click in a debouncing listener. unbind reverses this
 * by clearing the fragment's fields and detaching every listener. It must be called at most once
 * per binding, because a second call throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity;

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

public class AliPayInsdeTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings are already
   * gone.
   */
  private AliPayInsdeTicketFragment target;

  /**
   * The clickable views are kept separately from the fragment's fields. This lets unbind detach
   * listeners even from views such as tvNoticeHandle that the fragment has no field for.
   */
  private View imgScanCodeClickable;
  private View vMoreClickable;
  private View tvNewCityClickable;
  private View tvNoticeHandleClickable;
  private View tvOpenRidingClickable;
  private View tvKnowClickable;
  private View tvRideRecordClickable;
  private View tvUseHelpClickable;
  private View tvMyWalletClickable;
  private View layQrcodeClickable;
  private View llSelectQrcodeClickable;

  @UiThread
  public AliPayInsdeTicketFragment_ViewBinding(AliPayInsdeTicketFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice, both cast into the fragment's field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeClickable = view;
    // The debouncing listener drops further clicks until the current one is released, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click view goes to this same handler, so the fragment has to tell them apart by
        // v's id.
        target.onClick(v);
      }
    });
    // These three are stored as plain View with no cast, so any widget type in the layout is
    // accepted.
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
    // The field name and the layout id differ here: id scrollNoticeView fills the scrollTextView
    // field.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    // vMore is kept as a plain View, so no cast is done before it gets its listener.
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    target.vMore = view;
    vMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    tvNewCityClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    // From here on, the views only get click listeners. The fragment holds no field for them, so
    // the Clickable fields are the only reference to them.
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "method 'onClick'");
    tvNoticeHandleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenRiding, "method 'onClick'");
    tvOpenRidingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    tvKnowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRideRecord, "method 'onClick'");
    tvRideRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
    tvUseHelpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "method 'onClick'");
    tvMyWalletClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
    layQrcodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
    llSelectQrcodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the references made in the constructor so the fragment can drop its views, for example
   * when its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AliPayInsdeTicketFragment target = this.target;
    // Calling unbind a second time, or after a failed bind, lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the guard above also trips if
    // the work below throws partway through.
    this.target = null;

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

    // Removing each listener drops the anonymous listener, which still holds the fragment, so the
    // view no longer keeps the fragment alive.
    imgScanCodeClickable.setOnClickListener(null);
    imgScanCodeClickable = null;
    vMoreClickable.setOnClickListener(null);
    vMoreClickable = null;
    tvNewCityClickable.setOnClickListener(null);
    tvNewCityClickable = null;
    tvNoticeHandleClickable.setOnClickListener(null);
    tvNoticeHandleClickable = null;
    tvOpenRidingClickable.setOnClickListener(null);
    tvOpenRidingClickable = null;
    tvKnowClickable.setOnClickListener(null);
    tvKnowClickable = null;
    tvRideRecordClickable.setOnClickListener(null);
    tvRideRecordClickable = null;
    tvUseHelpClickable.setOnClickListener(null);
    tvUseHelpClickable = null;
    tvMyWalletClickable.setOnClickListener(null);
    tvMyWalletClickable = null;
    layQrcodeClickable.setOnClickListener(null);
    layQrcodeClickable = null;
    llSelectQrcodeClickable.setOnClickListener(null);
    llSelectQrcodeClickable = null;
  }
}
