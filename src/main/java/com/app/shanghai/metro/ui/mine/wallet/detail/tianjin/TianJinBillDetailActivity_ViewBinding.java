/*
 * Connects the activity's annotated view fields to the views in its layout and routes clicks on
 * the pay-way label to its clickListener. The constructor looks each view up by id in the given
 * root and stores it in the matching field, failing if a view is missing or of the wrong type.
 * unbind reverses this: it nulls every field and removes the click listener, and it can run only
 * once per binding.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.tianjin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;

public class TianJinBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the binding as cleared.
   */
  private TianJinBillDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090680;

  @UiThread
  public TianJinBillDetailActivity_ViewBinding(TianJinBillDetailActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianJinBillDetailActivity_ViewBinding(final TianJinBillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tripStatusTv = Utils.findRequiredViewAsType(source, R.id.tripStatusTv, "field 'tripStatusTv'", BLTextView.class);
    target.tripPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.tripPayMoneyTv, "field 'tripPayMoneyTv'", TextView.class);
    target.tripTimeTv = Utils.findRequiredViewAsType(source, R.id.tripTimeTv, "field 'tripTimeTv'", TextView.class);
    target.tripInStationTv = Utils.findRequiredViewAsType(source, R.id.tripInStationTv, "field 'tripInStationTv'", TextView.class);
    target.tripInTimeTv = Utils.findRequiredViewAsType(source, R.id.tripInTimeTv, "field 'tripInTimeTv'", TextView.class);
    target.tripOutStationTv = Utils.findRequiredViewAsType(source, R.id.tripOutStationTv, "field 'tripOutStationTv'", TextView.class);
    target.tripOutTimeTv = Utils.findRequiredViewAsType(source, R.id.tripOutTimeTv, "field 'tripOutTimeTv'", TextView.class);
    target.tripTipTv = Utils.findRequiredViewAsType(source, R.id.tripTipTv, "field 'tripTipTv'", BLTextView.class);
    target.updateOrTravelPriceTv = Utils.findRequiredViewAsType(source, R.id.updateOrTravelPriceTv, "field 'updateOrTravelPriceTv'", TextView.class);
    target.updateOrTravelPriceValueTv = Utils.findRequiredViewAsType(source, R.id.updateOrTravelPriceValueTv, "field 'updateOrTravelPriceValueTv'", TextView.class);
    target.discountPriceValueTv = Utils.findRequiredViewAsType(source, R.id.discountPriceValueTv, "field 'discountPriceValueTv'", TextView.class);
    target.amountDueValueTv = Utils.findRequiredViewAsType(source, R.id.amountDueValueTv, "field 'amountDueValueTv'", TextView.class);
    target.orderNumberValueTv = Utils.findRequiredViewAsType(source, R.id.orderNumberValueTv, "field 'orderNumberValueTv'", TextView.class);
    // The pay-way label is both a field and a click source, so it is looked up once and then cast,
    // keeping the view for the listener.
    view = Utils.findRequiredView(source, R.id.payWayValueTv, "field 'payWayValueTv' and method 'clickListener'");
    target.payWayValueTv = Utils.castView(view, R.id.payWayValueTv, "field 'payWayValueTv'", TextView.class);
    view7f090680 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to clickListener, so one
    // quick double tap opens the payment-method list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.payTimeValueTv = Utils.findRequiredViewAsType(source, R.id.payTimeValueTv, "field 'payTimeValueTv'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", BLButton.class);
    target.payWayArrowIv = Utils.findRequiredViewAsType(source, R.id.payWayArrowIv, "field 'payWayArrowIv'", ImageView.class);
    target.tripArrowIv = Utils.findRequiredViewAsType(source, R.id.tripArrowIv, "field 'tripArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianJinBillDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.tripStatusTv = null;
    target.tripPayMoneyTv = null;
    target.tripTimeTv = null;
    target.tripInStationTv = null;
    target.tripInTimeTv = null;
    target.tripOutStationTv = null;
    target.tripOutTimeTv = null;
    target.tripTipTv = null;
    target.updateOrTravelPriceTv = null;
    target.updateOrTravelPriceValueTv = null;
    target.discountPriceValueTv = null;
    target.amountDueValueTv = null;
    target.orderNumberValueTv = null;
    target.payWayValueTv = null;
    target.payTimeValueTv = null;
    target.payBtn = null;
    target.payWayArrowIv = null;
    target.tripArrowIv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
  }
}
