/*
 * Looks up views in the fragment's layout, stores them in the fragment's fields, and routes clicks
 * on eleven of them to the fragment's single onClick method. The constructor does all the lookup
 * and listener wiring in one pass, and unbind undoes it. The clickable views are also kept in this
 * object's own fields, because unbind needs them to detach listeners even where the fragment has
 * no field for them. Call unbind once; a second call throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.xiamen;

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

public class XiaMenTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so null here means the bindings are already
   * cleared.
   */
  private XiaMenTicketFragment target;

  /**
   * Each field of this kind holds a view that received a click listener, and exists only so that
   * unbind can remove that listener later.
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

  @UiThread
  public XiaMenTicketFragment_ViewBinding(final XiaMenTicketFragment target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable lookup, then copied into its
    // keep-for-unbind field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    // castView checks that the found view really is an ImageView and throws with the field name if
    // the layout declares another type.
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which prevents double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view, so the fragment has
        // to branch on the view's id to tell the eleven sources apart.
        target.onClick(p0);
      }
    });
    // Fields typed as plain View need no cast, so they use findRequiredView directly instead of
    // findRequiredViewAsType.
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.layHelp = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp'");
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.tvEnQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvEnQrCodeTitle, "field 'tvEnQrCodeTitle'", TextView.class);
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    // The field name differs from the layout id, scrollNoticeView, so renaming either side means
    // updating this line.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    // vMore is stored as a plain View, so no castView check is needed before it is assigned.
    target.vMore = view;
    vMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flScanCode = Utils.findRequiredView(source, R.id.flScanCode, "field 'flScanCode'");
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    tvNewCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the clickable views have no field in the fragment; they are kept only in this
    // object so that their listeners can be cleared.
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
   * Clears the target before touching any view, so a repeated call hits the null check and throws
   * instead of running twice. Subclasses that override this method must call it, as CallSuper
   * marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    XiaMenTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to views after its layout is gone.
    target.imgScanCode = null;
    target.layScan = null;
    target.layHelp = null;
    target.layNotice = null;
    target.tvQrCodeTitle = null;
    target.tvOpenTip = null;
    target.ivSj = null;
    target.tvQrCodeTip = null;
    target.contentLayout = null;
    target.lyChooseTicketType = null;
    target.tvEnQrCodeTitle = null;
    target.layTravelReord = null;
    target.tickBanner = null;
    target.scrollTextView = null;
    target.ivAdvert = null;
    target.vMore = null;
    target.flScanCode = null;
    target.tvNewCity = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // fragment. Setting each field to null afterwards releases the view itself.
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
