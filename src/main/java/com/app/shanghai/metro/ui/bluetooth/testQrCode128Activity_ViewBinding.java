// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds testQrCode128Activity's views to its fields and sends clicks on btn_1, btn_2, btn_3,
 * btn_data_mac_test and btn_data_mac_into_code to its onViewClicked(View); unbind() undoes both.
 */
public class testQrCode128Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so null here means the bindings are already
   * cleared and a second unbind() throws.
   */
  private testQrCode128Activity target;

  /**
   * Each clicked view is kept only so unbind() can detach its listener; the field names follow the
   * resource id values, not the buttons' roles.
   */
  private View view7f09007b;

  private View view7f09007c;

  private View view7f09007d;

  private View view7f090080;

  private View view7f09007f;

  /**
   * The activity's window decor view is the search root, so this constructor must run after the
   * activity has set its content view, or every required lookup fails.
   */
  @UiThread
  public testQrCode128Activity_ViewBinding(testQrCode128Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired... call throws if the id is missing under source or has another type, and
   * its string argument names the field or method in that error; target is final because the
   * anonymous listeners capture it.
   */
  @UiThread
  public testQrCode128Activity_ViewBinding(final testQrCode128Activity target, View source) {
    this.target = target;

    View view;
    // btn_1 is both a field and a click target, so it is looked up once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    view7f09007b = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable it posts after the previous click, and that applies across all debounced
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons call the same method with the clicked view, so the activity must tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields are bound only; they get no listener, so no view is kept for unbind().
    target.edtZhanghuOs = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_os, "field 'edtZhanghuOs'", EditText.class);
    target.edtZhanghuMac = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_mac, "field 'edtZhanghuMac'", EditText.class);
    target.edtZhanghuToken = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_token, "field 'edtZhanghuToken'", EditText.class);
    target.edtZhanghuRenzhengma = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_renzhengma, "field 'edtZhanghuRenzhengma'", EditText.class);
    target.edtZhanghuFakaMac = Utils.findRequiredViewAsType(source, R.id.edt_zhanghu_faka_mac, "field 'edtZhanghuFakaMac'", EditText.class);
    target.edtYingyongChezhan = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_chezhan, "field 'edtYingyongChezhan'", EditText.class);
    target.edtYingyongKaLeixing = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_ka_leixing, "field 'edtYingyongKaLeixing'", EditText.class);
    target.edtYingyongBiaozhi = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_biaozhi, "field 'edtYingyongBiaozhi'", EditText.class);
    target.edtYingyongInCode = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_in_code, "field 'edtYingyongInCode'", EditText.class);
    target.edtYingyongInTime = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_in_time, "field 'edtYingyongInTime'", EditText.class);
    target.edtYingyongOutCode = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_out_code, "field 'edtYingyongOutCode'", EditText.class);
    target.edtYingyongOutTime = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_out_time, "field 'edtYingyongOutTime'", EditText.class);
    target.edtYingyongMoney = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_money, "field 'edtYingyongMoney'", EditText.class);
    target.edtYingyongAllMoney = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_all_money, "field 'edtYingyongAllMoney'", EditText.class);
    target.edtYingyongAllCount = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_all_count, "field 'edtYingyongAllCount'", EditText.class);
    target.edtYingyongGuochengMac = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_guocheng_mac, "field 'edtYingyongGuochengMac'", EditText.class);
    target.edtYingyongRqCodeCount = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_rq_code_count, "field 'edtYingyongRqCodeCount'", EditText.class);
    target.edtYingyongCifuflag = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_cifuflag, "field 'edtYingyongCifuflag'", EditText.class);
    target.edtYingyongCifuNo = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_cifu_no, "field 'edtYingyongCifuNo'", EditText.class);
    target.edtYingyongCifuDealTime = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_cifu_deal_time, "field 'edtYingyongCifuDealTime'", EditText.class);
    target.edtYingyongYuliu = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_yuliu, "field 'edtYingyongYuliu'", EditText.class);
    target.edtYingyongDayUsesCount = Utils.findRequiredViewAsType(source, R.id.edt_yingyong_day_uses_count, "field 'edtYingyongDayUsesCount'", EditText.class);
    target.edtSubType = Utils.findRequiredViewAsType(source, R.id.edt_subType, "field 'edtSubType'", EditText.class);
    target.edtEnableTime = Utils.findRequiredViewAsType(source, R.id.edt_enableTime, "field 'edtEnableTime'", EditText.class);
    target.edtLines = Utils.findRequiredViewAsType(source, R.id.edt_lines, "field 'edtLines'", EditText.class);
    target.edtStations = Utils.findRequiredViewAsType(source, R.id.edt_stations, "field 'edtStations'", EditText.class);
    target.edtScopeFlag = Utils.findRequiredViewAsType(source, R.id.edt_scopeFlag, "field 'edtScopeFlag'", EditText.class);
    target.edtValidTime = Utils.findRequiredViewAsType(source, R.id.edt_validTime, "field 'edtValidTime'", EditText.class);
    target.edtDefaultValue = Utils.findRequiredViewAsType(source, R.id.edt_defaultValue, "field 'edtDefaultValue'", EditText.class);
    target.edtExtendMac = Utils.findRequiredViewAsType(source, R.id.edt_extendMac, "field 'edtExtendMac'", EditText.class);
    target.edtAnquanYouxiao = Utils.findRequiredViewAsType(source, R.id.edt_anquan_youxiao, "field 'edtAnquanYouxiao'", EditText.class);
    target.edtAnquanFensan = Utils.findRequiredViewAsType(source, R.id.edt_anquan_fensan, "field 'edtAnquanFensan'", EditText.class);
    target.edtAnquanRenzheng = Utils.findRequiredViewAsType(source, R.id.edt_anquan_renzheng, "field 'edtAnquanRenzheng'", EditText.class);
    // txt_log and txt_data_mac_log must be TextViews in the layout, since a type mismatch throws
    // at bind time rather than at first use.
    target.txtLog = Utils.findRequiredViewAsType(source, R.id.txt_log, "field 'txtLog'", TextView.class);
    target.edt_data_mac_key = Utils.findRequiredViewAsType(source, R.id.edt_data_mac_key, "field 'edt_data_mac_key'", EditText.class);
    target.txt_data_mac_log = Utils.findRequiredViewAsType(source, R.id.txt_data_mac_log, "field 'txt_data_mac_log'", TextView.class);
    // btn_3 and the two data-MAC buttons have no field on the activity; they only forward clicks,
    // and their views are kept just for unbind().
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onViewClicked'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_mac_test, "method 'onViewClicked'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_mac_into_code, "method 'onViewClicked'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once per binding; afterwards every bound field of the activity is null, so
   * any activity code that touches them later gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    testQrCode128Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on any repeated call.
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.edtZhanghuOs = null;
    target.edtZhanghuMac = null;
    target.edtZhanghuToken = null;
    target.edtZhanghuRenzhengma = null;
    target.edtZhanghuFakaMac = null;
    target.edtYingyongChezhan = null;
    target.edtYingyongKaLeixing = null;
    target.edtYingyongBiaozhi = null;
    target.edtYingyongInCode = null;
    target.edtYingyongInTime = null;
    target.edtYingyongOutCode = null;
    target.edtYingyongOutTime = null;
    target.edtYingyongMoney = null;
    target.edtYingyongAllMoney = null;
    target.edtYingyongAllCount = null;
    target.edtYingyongGuochengMac = null;
    target.edtYingyongRqCodeCount = null;
    target.edtYingyongCifuflag = null;
    target.edtYingyongCifuNo = null;
    target.edtYingyongCifuDealTime = null;
    target.edtYingyongYuliu = null;
    target.edtYingyongDayUsesCount = null;
    target.edtSubType = null;
    target.edtEnableTime = null;
    target.edtLines = null;
    target.edtStations = null;
    target.edtScopeFlag = null;
    target.edtValidTime = null;
    target.edtDefaultValue = null;
    target.edtExtendMac = null;
    target.edtAnquanYouxiao = null;
    target.edtAnquanFensan = null;
    target.edtAnquanRenzheng = null;
    target.txtLog = null;
    target.edt_data_mac_key = null;
    target.txt_data_mac_log = null;

    // Removing the listeners drops the anonymous objects that hold target, so views that outlive
    // the activity no longer keep it reachable.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
