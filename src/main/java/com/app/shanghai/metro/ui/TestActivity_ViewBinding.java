/*
 * Binds TestActivity's layout to the activity in the ButterKnife style. The constructor looks up
 * one TextView for the activity's networkStatusTv field and 49 clickable views. Each clickable
 * view gets a DebouncingOnClickListener that forwards to target.onViewClicked. Every click reaches
 * that same method with the clicked View as its argument, so TestActivity has to tell the views
 * apart itself, for example by id. The clickable views are kept in private fields only so that
 * unbind can later detach their listeners and drop the references. unbind may run once per
 * instance, and a second call throws IllegalStateException.
 */
package com.app.shanghai.metro.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every binding it
 * made through one unbind call.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, which sets it to null
   * and uses that null as the sign that the bindings are already cleared.
   */
  private TestActivity target;

  /**
   * Each View field from here down holds one clickable view found in the constructor. Each is read
   * only in unbind, where its listener is removed and the field is nulled.
   */
  private View tvLostAndFound;

  private View tvHangzhou;

  private View tvCloudBomError;

  private View tvQrCode;

  private View tvTestSJBus;

  private View tvTestActivies;

  private View tvRideRecord;

  private View tvYLTest;

  private View tvCancelTest;

  private View tvUnionPay;

  private View tvIndoor;

  private View tvBraroVex;

  private View tvQrCodeChongzhi;

  private View tvTinyApp;

  private View tvInSuccess;

  private View tvOutSuccess;

  private View tvCarriage;

  private View tvMonth;

  private View fund;

  private View zhaji;

  private View xianlu;

  private View tvZh;

  private View tvEn;

  private View tvHello;

  private View tvqixi;

  private View tvCrash;

  private View tvMusic;

  private View tvNingBo;

  private View tvRpc;

  private View tvJd;

  private View tvYear;

  private View tvFly;

  private View tvCity;

  private View tvLvBo;

  private View tvXiaoChenXu;

  private View tvQrCode128;

  private View tvlong1;

  private View tvlong2;

  private View tvTrain;

  private View tvCityPass;

  private View tvOneTicketsDetail;

  private View tvCar;

  private View tvCard;

  private View tvTotal;

  private View tvQRcode;

  private View tvMask;

  private View tvWatch;

  private View tvScan;

  private View travelRecordUploadTv;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each block must store it in its field before the
    // next lookup overwrites it; otherwise unbind could never reach that view.
    View view;
    // Assigned straight into the activity's field and checked to be a TextView. A missing id or a
    // view of another class makes Utils throw, with the quoted description in the message. No
    // listener is attached here, so unbind only has to null the field.
    target.networkStatusTv = Utils.findRequiredViewAsType(source, R.id.networkStatusTv, "field 'networkStatusTv'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is not under source, and the
    // description names the method the view serves. Lookups run top to bottom, so a missing id
    // stops binding there and every view after it gets no listener.
    view = Utils.findRequiredView(source, R.id.tvLostAndFound, "method 'onViewClicked'");
    tvLostAndFound = view;
    // The debouncing listener ignores a click that arrives before its enable flag is reset on the
    // main thread, so a fast double tap runs onViewClicked once. The flag is shared by all such
    // listeners, so a near-simultaneous tap on another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final target, not this.target, so this listener keeps a
        // reference to the activity even after unbind nulls the field. Only removing the listener
        // in unbind breaks that link.
        target.onViewClicked(v);
      }
    });
    // Same three steps as the block above: look up the required view, remember it in its field,
    // then attach a forwarding listener. All later blocks repeat the pattern with a different id
    // and field.
    view = Utils.findRequiredView(source, R.id.tvHangzhou, "method 'onViewClicked'");
    tvHangzhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloudBomError, "method 'onViewClicked'");
    tvCloudBomError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQrCode, "method 'onViewClicked'");
    tvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestSJBus, "method 'onViewClicked'");
    tvTestSJBus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestActivies, "method 'onViewClicked'");
    tvTestActivies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRideRecord, "method 'onViewClicked'");
    tvRideRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYLTest, "method 'onViewClicked'");
    tvYLTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelTest, "method 'onViewClicked'");
    tvCancelTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnionPay, "method 'onViewClicked'");
    tvUnionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIndoor, "method 'onViewClicked'");
    tvIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBraroVex, "method 'onViewClicked'");
    tvBraroVex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQrCodeChongzhi, "method 'onViewClicked'");
    tvQrCodeChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every block, this passes the clicked View itself rather than its id. onViewClicked
    // therefore sees the same object that is stored in this field.
    view = Utils.findRequiredView(source, R.id.tvTinyApp, "method 'onViewClicked'");
    tvTinyApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInSuccess, "method 'onViewClicked'");
    tvInSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOutSuccess, "method 'onViewClicked'");
    tvOutSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarriage, "method 'onViewClicked'");
    tvCarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "method 'onViewClicked'");
    tvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fund, zhaji and xianlu lack the tv prefix but are bound exactly like the others. Each id is
    // paired with a field of the same name, which is what lets every unbind line be matched to its
    // block.
    view = Utils.findRequiredView(source, R.id.fund, "method 'onViewClicked'");
    fund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhaji, "method 'onViewClicked'");
    zhaji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xianlu, "method 'onViewClicked'");
    xianlu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZh, "method 'onViewClicked'");
    tvZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEn, "method 'onViewClicked'");
    tvEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHello, "method 'onViewClicked'");
    tvHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvqixi, "method 'onViewClicked'");
    tvqixi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCrash, "method 'onViewClicked'");
    tvCrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMusic, "method 'onViewClicked'");
    tvMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNingBo, "method 'onViewClicked'");
    tvNingBo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRpc, "method 'onViewClicked'");
    tvRpc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJd, "method 'onViewClicked'");
    tvJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYear, "method 'onViewClicked'");
    tvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFly, "method 'onViewClicked'");
    tvFly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "method 'onViewClicked'");
    tvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLvBo, "method 'onViewClicked'");
    tvLvBo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Order here has no effect on clicks, since each view has its own listener. It only decides
    // which views are already wired if a lookup further down throws.
    view = Utils.findRequiredView(source, R.id.tvXiaoChenXu, "method 'onViewClicked'");
    tvXiaoChenXu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQrCode128, "method 'onViewClicked'");
    tvQrCode128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlong1, "method 'onViewClicked'");
    tvlong1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlong2, "method 'onViewClicked'");
    tvlong2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrain, "method 'onViewClicked'");
    tvTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCityPass, "method 'onViewClicked'");
    tvCityPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOneTicketsDetail, "method 'onViewClicked'");
    tvOneTicketsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCar, "method 'onViewClicked'");
    tvCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCard, "method 'onViewClicked'");
    tvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTotal, "method 'onViewClicked'");
    tvTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQRcode, "method 'onViewClicked'");
    tvQRcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMask, "method 'onViewClicked'");
    tvMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWatch, "method 'onViewClicked'");
    tvWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScan, "method 'onViewClicked'");
    tvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. A new clickable view needs its own field, a block here, and a matching pair in
    // unbind; otherwise its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.travelRecordUploadTv, "method 'onViewClicked'");
    travelRecordUploadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's
    // networkStatusTv can still be reached after this.target becomes null.
    TestActivity target = this.target;
    // A null target means unbind already ran. Throwing here gives a clear error instead of a
    // NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound even if a later line fails.
    this.target = null;

    // Drops the activity's reference to the bound TextView, so the field no longer points into the
    // released layout.
    target.networkStatusTv = null;

    // Removing the listener matters more than nulling the field: the listener holds the activity,
    // and the view could otherwise keep it reachable. Each pair that follows does the same for one
    // view, in the constructor's order.
    tvLostAndFound.setOnClickListener(null);
    tvLostAndFound = null;
    tvHangzhou.setOnClickListener(null);
    tvHangzhou = null;
    tvCloudBomError.setOnClickListener(null);
    tvCloudBomError = null;
    tvQrCode.setOnClickListener(null);
    tvQrCode = null;
    tvTestSJBus.setOnClickListener(null);
    tvTestSJBus = null;
    tvTestActivies.setOnClickListener(null);
    tvTestActivies = null;
    tvRideRecord.setOnClickListener(null);
    tvRideRecord = null;
    tvYLTest.setOnClickListener(null);
    tvYLTest = null;
    tvCancelTest.setOnClickListener(null);
    tvCancelTest = null;
    tvUnionPay.setOnClickListener(null);
    tvUnionPay = null;
    tvIndoor.setOnClickListener(null);
    tvIndoor = null;
    tvBraroVex.setOnClickListener(null);
    tvBraroVex = null;
    tvQrCodeChongzhi.setOnClickListener(null);
    tvQrCodeChongzhi = null;
    tvTinyApp.setOnClickListener(null);
    tvTinyApp = null;
    tvInSuccess.setOnClickListener(null);
    tvInSuccess = null;
    tvOutSuccess.setOnClickListener(null);
    tvOutSuccess = null;
    tvCarriage.setOnClickListener(null);
    tvCarriage = null;
    tvMonth.setOnClickListener(null);
    tvMonth = null;
    fund.setOnClickListener(null);
    fund = null;
    zhaji.setOnClickListener(null);
    zhaji = null;
    xianlu.setOnClickListener(null);
    xianlu = null;
    tvZh.setOnClickListener(null);
    tvZh = null;
    tvEn.setOnClickListener(null);
    tvEn = null;
    tvHello.setOnClickListener(null);
    tvHello = null;
    tvqixi.setOnClickListener(null);
    tvqixi = null;
    tvCrash.setOnClickListener(null);
    tvCrash = null;
    tvMusic.setOnClickListener(null);
    tvMusic = null;
    tvNingBo.setOnClickListener(null);
    tvNingBo = null;
    tvRpc.setOnClickListener(null);
    tvRpc = null;
    tvJd.setOnClickListener(null);
    tvJd = null;
    tvYear.setOnClickListener(null);
    tvYear = null;
    tvFly.setOnClickListener(null);
    tvFly = null;
    tvCity.setOnClickListener(null);
    tvCity = null;
    tvLvBo.setOnClickListener(null);
    tvLvBo = null;
    tvXiaoChenXu.setOnClickListener(null);
    tvXiaoChenXu = null;
    tvQrCode128.setOnClickListener(null);
    tvQrCode128 = null;
    tvlong1.setOnClickListener(null);
    tvlong1 = null;
    tvlong2.setOnClickListener(null);
    tvlong2 = null;
    tvTrain.setOnClickListener(null);
    tvTrain = null;
    tvCityPass.setOnClickListener(null);
    tvCityPass = null;
    tvOneTicketsDetail.setOnClickListener(null);
    tvOneTicketsDetail = null;
    tvCar.setOnClickListener(null);
    tvCar = null;
    tvCard.setOnClickListener(null);
    tvCard = null;
    tvTotal.setOnClickListener(null);
    tvTotal = null;
    tvQRcode.setOnClickListener(null);
    tvQRcode = null;
    tvMask.setOnClickListener(null);
    tvMask = null;
    tvWatch.setOnClickListener(null);
    tvWatch = null;
    tvScan.setOnClickListener(null);
    tvScan = null;
    // Final pair. This list must stay in step with the constructor, because a view bound there but
    // skipped here keeps its listener and, through it, the activity.
    travelRecordUploadTv.setOnClickListener(null);
    travelRecordUploadTv = null;
  }
}
