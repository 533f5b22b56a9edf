/*
 * Hosts PayTypePresenter behind the PayTypeContact.View interface; the only callback that acts is
 * getUnionPayAccessUrlSuccess, which opens a web page for the returned URL, while the other
 * callbacks leave the screen unchanged. initInjector builds the DataServiceComponent and injects
 * mPresenter. setPresenter then attaches this activity to that presenter, so initInjector has to
 * run first or mPresenter is still null. Clicks on the five ids listed in @OnClick all reach
 * onViewClicked.
 */
package com.app.shanghai.metro.ui;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.ui.ticket.open.PayTypeContact;
import com.app.shanghai.metro.ui.ticket.open.PayTypePresenter;

import java.util.List;

import javax.inject.Inject;

public class YLTestAct extends BaseActivity implements PayTypeContact.View, HasComponent<DataServiceComponent> {

  @Inject
  public PayTypePresenter mPresenter;

  @Override
  public void setActionBar() {
    setActivityTitle("银联测试");
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_test_yl;
  }

  @Override
  public BasePresenter setPresenter() {
    // The view is attached before the presenter is returned, so the presenter already has this
    // activity when it first reports back.
    mPresenter.attachView(this);
    return mPresenter;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void showDayTickList(List<DayTicketListModel> data) {

  }

  @Override
  public void getCashDataFailed(String code, String msg) {

  }

  @Override
  public void createOrderSuccess(String data) {

  }

  @Override
  public void aliPayOrderSuccess(PayResult data) {

  }

  @Override
  public void rechargeSuccess(boolean data) {

  }

  @Override
  public void finishActivity() {

  }

  @Override
  public void doThirdVertry(String data) {

  }

  @Override
  public void openSuccess(boolean data) {

  }

  @Override
  public void openAliPayAccountSuccess() {

  }

  @Override
  public void showCerditSignSuccess() {

  }

  @Override
  public void onError(String msg) {

  }

  @OnClick({R.id.tvTest, R.id.tvTestWebDetail, R.id.tvVertityEqual, R.id.tvTestWebH5, R.id.tvTestRxSubscribe})
  public void onViewClicked(View view) {
  }

  @Override
  public DataServiceComponent getComponent() {
    return mComponent;
  }

  @Override
  public void initInjector() {
    // Kept in mComponent so that getComponent hands out the same component that injected this
    // activity.
    mComponent = getDataServiceComponent();

    mComponent.inject(this);
  }

  private DataServiceComponent mComponent;

  @Override
  public void showMetroPayTypeList(MetropayTypeRes data) {

  }

  @Override
  public void showTravelTypeList(TravelTypeRes data) {

  }

  @Override
  public void showCashData(AmountsListRes data) {

  }

  @Override
  public void getUnionPayAccessUrlSuccess(String url) {
    // TextUtils.isEmpty is true for both null and an empty string, so neither opens a page.
    if (!TextUtils.isEmpty(url)) {
      NavigateManager.startH5PageAct(this, "", url);
    }
  }
}
