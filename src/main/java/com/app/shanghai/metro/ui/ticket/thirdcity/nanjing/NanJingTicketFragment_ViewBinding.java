// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.ticket.thirdcity.nanjing;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NanJingTicketFragment's fields to views of the given source layout and sends every bound
 * click to the fragment's single onClick method. unbind reverses each step and may run only once.
 */
public class NanJingTicketFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private NanJingTicketFragment target;

  /**
   * Each view… field keeps a clickable view only so that unbind can remove its listener; there are
   * eleven, one per setOnClickListener call.
   */
  private View view7f090bc1;

  private View view7f0903a6;

  private View view7f090a0a;

  private View view7f090a1a;

  private View view7f090a26;

  private View view7f0909b6;

  private View view7f090a6d;

  private View view7f090afc;

  private View view7f090a03;

  private View view7f090529;

  private View view7f0905b5;

  @UiThread
  public NanJingTicketFragment_ViewBinding(final NanJingTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
    target.vMore = view;
    view7f090bc1 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread has run again, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also casts to the given class, and fails with the quoted field name
    // if the view has another type.
    target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
    // findRequiredView alone keeps the plain View type, since these fields need no cast.
    target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
    target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    // imgScanCode is both a field and a click source, so the view found once is cast for the field
    // and also kept for its listener.
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only fields; they get no listener and no view… field.
    target.tvEnQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvEnQrCodeTitle, "field 'tvEnQrCodeTitle'", TextView.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
    // castView reuses the view already found for tvNewCity instead of looking it up again.
    target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
    view7f090a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);
    target.layHelp = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp'");
    target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
    target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // From here on the views have no field in the fragment and are found by literal numeric
    // resource ids; they exist only to send clicks to onClick.
    view = Utils.findRequiredView(source, 2131298842, "method 'onClick'");
    view7f090a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298854, "method 'onClick'");
    view7f090a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298742, "method 'onClick'");
    view7f0909b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298925, "method 'onClick'");
    view7f090a6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299068, "method 'onClick'");
    view7f090afc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298819, "method 'onClick'");
    view7f090a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297577, "method 'onClick'");
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297717, "method 'onClick'");
    view7f0905b5 = view;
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
    NanJingTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.vMore = null;
    target.tickBanner = null;
    target.layScan = null;
    target.scrollTextView = null;
    target.layNotice = null;
    target.imgScanCode = null;
    target.tvEnQrCodeTitle = null;
    target.tvQrCodeTip = null;
    target.tvOpenTip = null;
    target.tvNewCity = null;
    target.tvQrCodeTitle = null;
    target.ivSj = null;
    target.ivAdvert = null;
    target.layHelp = null;
    target.layTravelReord = null;
    target.lyChooseTicketType = null;
    target.contentLayout = null;

    // Listeners are removed because each one captures target. Afterwards the view fields are
    // dropped, so this binding holds no views either.
    view7f090bc1.setOnClickListener(null);
    view7f090bc1 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f090a0a.setOnClickListener(null);
    view7f090a0a = null;
    view7f090a1a.setOnClickListener(null);
    view7f090a1a = null;
    view7f090a26.setOnClickListener(null);
    view7f090a26 = null;
    view7f0909b6.setOnClickListener(null);
    view7f0909b6 = null;
    view7f090a6d.setOnClickListener(null);
    view7f090a6d = null;
    view7f090afc.setOnClickListener(null);
    view7f090afc = null;
    view7f090a03.setOnClickListener(null);
    view7f090a03 = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
  }
}
