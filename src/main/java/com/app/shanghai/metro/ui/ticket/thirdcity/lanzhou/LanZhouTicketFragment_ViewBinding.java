/*
 * Binds the ticket fragment's layout views and click handlers to a LanZhouTicketFragment, then
 * releases them again. The constructor looks up each view by id in the given source view and
 * stores it in a field of the fragment. For clickable views it attaches a debouncing listener that
 * forwards the click to the fragment's single onClick(View). It also keeps its own reference to
 * every clickable view so that unbind() can detach those listeners. unbind() must run once, after
 * the constructor; a second call throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.lanzhou;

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

/**
 * The fragment's owner holds this object as an Unbinder and calls unbind() when the fragment's
 * views go away.
 */
public class LanZhouTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value is how unbind()
   * detects that the bindings were already released.
   */
  private LanZhouTicketFragment target;

  /**
   * Each of these click-view fields holds a view only so unbind() can remove its listener. Some of
   * these views, such as tvNoticeHandle, have no matching field on the fragment, so this is the
   * only reference to them.
   */
  private View imgScanCodeClickView;

  private View vMoreClickView;

  private View tvNewCityClickView;

  private View tvNoticeHandleClickView;

  private View tvOpenRidingClickView;

  private View tvKnowClickView;

  private View tvRideRecordClickView;

  private View tvUseHelpClickView;

  private View tvMyWalletClickView;

  private View layQrcodeClickView;

  private View llSelectQrcodeClickView;

  /**
   * Must run on the main thread, with the inflated layout root as source. Every lookup below is
   * required, so an id that is missing from that layout aborts binding at this point.
   */
  @UiThread
  public LanZhouTicketFragment_ViewBinding(final LanZhouTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its error message uses the description
    // string. Naming both the field and onClick there shows that the view serves both purposes.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is assigned. A layout
    // that uses a different widget for this id fails here with the same field description.
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeClickView = view;
    // Every click listener in this constructor forwards to the same target.onClick. That method
    // therefore has to tell the views apart by id. The debouncing base class filters out rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are typed as plain View, so no cast or type check is done for them.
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
    // The field name differs from the layout id, scrollNoticeView. The description string uses the
    // field name, so error messages name the field and not the id.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    // vMore is assigned both to the fragment field and to the click-view field. unbind() clears
    // these two references separately.
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    target.vMore = view;
    vMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    tvNewCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    // From here on, each view is found only to receive a click listener. The fragment gets no
    // field for it, so the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "method 'onClick'");
    tvNoticeHandleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenRiding, "method 'onClick'");
    tvOpenRidingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    tvKnowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRideRecord, "method 'onClick'");
    tvRideRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
    tvUseHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "method 'onClick'");
    tvMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
    layQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding in the constructor. Any new clickable view also needs a field above and a
    // matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
    llSelectQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything else. A repeated call
    // therefore fails at the check below instead of running twice.
    LanZhouTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer keeps references to views
    // that belong to a torn-down layout.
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

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The click-view fields are then nulled as well.
    imgScanCodeClickView.setOnClickListener(null);
    imgScanCodeClickView = null;
    vMoreClickView.setOnClickListener(null);
    vMoreClickView = null;
    tvNewCityClickView.setOnClickListener(null);
    tvNewCityClickView = null;
    tvNoticeHandleClickView.setOnClickListener(null);
    tvNoticeHandleClickView = null;
    tvOpenRidingClickView.setOnClickListener(null);
    tvOpenRidingClickView = null;
    tvKnowClickView.setOnClickListener(null);
    tvKnowClickView = null;
    tvRideRecordClickView.setOnClickListener(null);
    tvRideRecordClickView = null;
    tvUseHelpClickView.setOnClickListener(null);
    tvUseHelpClickView = null;
    tvMyWalletClickView.setOnClickListener(null);
    tvMyWalletClickView = null;
    layQrcodeClickView.setOnClickListener(null);
    layQrcodeClickView = null;
    llSelectQrcodeClickView.setOnClickListener(null);
    llSelectQrcodeClickView = null;
  }
}
