/*
 * Shows the details of one day ticket, lets the user pick a card picture, and hands the choice on
 * to the buy screen. initView reads code and payType from the launch bundle and sets up the
 * picture list. initData asks the presenter for the detail using those two values. The presenter
 * answers through showTicketDetail, which fills in the texts, the large preview and the list, and
 * stores the response. A tap on tvBuy then builds a DayticketBuyPostReq from that stored response
 * and the picture whose isClick flag is set. The static Instance refers to the live activity
 * between setActionBar and onDestroy.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.buydetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.DayticketBuyPostReq;
import com.app.shanghai.metro.output.DayTicketConfigDetaiPic;
import com.app.shanghai.metro.output.DayTicketConfigDetailRsp;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;

import javax.inject.Inject;

public class DayTicketDetailActivity extends BaseActivity implements
    DayTicketDetailContract.View {

  @BindView(R.id.tvMoney)
  public TextView tvMoney;

  @BindView(R.id.tvTotal)
  public TextView tvTotal;

  @BindView(R.id.ivBgc)
  public ImageView ivBgc;

  @BindView(R.id.recyColor)
  public RecyclerView recyColor;
  @BindView(R.id.tvName)
  public TextView tvName;
  @BindView(R.id.tvUseTips)
  public TextView tvUseTips;

  /**
   * Both values come from the launch bundle; code also decides between the one-day and three-day
   * title and text in showTicketDetail.
   */
  private String code;
  private String payType;
  private BaseQuickAdapter<DayTicketConfigDetaiPic, BaseViewHolder> mAdapter;
  @Inject
  public DayTicketDetailPresenter mPresenter;
  /**
   * This stays null until showTicketDetail runs, and onClick does nothing while it or its detail
   * is null.
   */
  private DayTicketConfigDetailRsp dayTicketConfigDetailRsp;
  public static DayTicketDetailActivity Instance;

  @Override
  public void initData() {
    mPresenter.getTicketDetail(code, payType);
  }

  @Override
  public void initInjector() {
    getDataServiceComponent().inject(this);
  }

  @Override
  public void initView() {
    // Without a bundle extra, code and payType stay null and initData passes nulls to the
    // presenter.
    final Object object = NavigateManager.getBundleExtra(this);
    if (object != null) {
      Bundle bundle = (Bundle) object;
      code = bundle.getString("code");
      payType = bundle.getString("payType");
    }
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)ivBgc.getLayoutParams();
    // Sizes the preview to the screen width minus 40dp, with a width-to-height ratio of 2.68. For
    // example, 1080px at 3x density gives 1080-120=960 wide and (int)(960/2.68)=358 high.
    layoutParams.height = (int)((ScreenUtils.getScreenWidth(this) - DimenUtils.dp2px(this,40))/2.68);
    layoutParams.width = ScreenUtils.getScreenWidth(this) - DimenUtils.dp2px(this,40);
    ivBgc.setLayoutParams(layoutParams);
    mAdapter = new BaseQuickAdapter<DayTicketConfigDetaiPic, BaseViewHolder>(R.layout.item_tick_color) {
      @Override
      public void convert(BaseViewHolder helper, DayTicketConfigDetaiPic item) {
        ImageView imageView = helper.getView(R.id.ivColor);
        ImageLoaderUtils.display(mContext, imageView, item.url);
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The selected picture is drawn at 110x55dp and the others at 100x50dp, so both sizes keep
        // a 2:1 shape.
        if (item.isClick){
          linearParams.height = DimenUtils.dp2px(mContext, 55);
          linearParams.width = DimenUtils.dp2px(mContext, 110);
        }else {
          linearParams.height = DimenUtils.dp2px(mContext, 50);
          linearParams.width = DimenUtils.dp2px(mContext, 100);
        }
        imageView.setLayoutParams(linearParams);
      }
    };
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
    mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyColor.setLayoutManager(mLinearLayoutManager);
    recyColor.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears the flag on every item first so that at most one picture ends up selected. It
        // then marks the tapped item and shows it in the preview, and notifyDataSetChanged redraws
        // every thumbnail at its new size.
        Iterator iterator = adapter.getData().iterator();
        while (iterator.hasNext()){
          DayTicketConfigDetaiPic dayTicketConfigDetaiPic = (DayTicketConfigDetaiPic) iterator.next();
          dayTicketConfigDetaiPic.isClick = false;
        }
        DayTicketConfigDetaiPic dayTicketConfigDetaiPic = (DayTicketConfigDetaiPic) adapter.getData().get(position);
        dayTicketConfigDetaiPic.isClick = true;
        Glide.with(DayTicketDetailActivity.this).load(dayTicketConfigDetaiPic.url).into(ivBgc);
        mAdapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick({R.id.tvBuy})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvBuy:
        if (dayTicketConfigDetailRsp != null && dayTicketConfigDetailRsp.detail != null) {
          DayticketBuyPostReq dayticketBuyPostReq = new DayticketBuyPostReq();
          dayticketBuyPostReq.configId = dayTicketConfigDetailRsp.detail.amountsConfigId;
          // If several items are marked, the last one wins. If none is marked, index and imgUrl
          // keep the values a new DayticketBuyPostReq starts with.
          for (int i = 0; i < mAdapter.getData().size(); i++) {
            DayTicketConfigDetaiPic dayTicketConfigDetaiPic = mAdapter.getData().get(i);
            if (dayTicketConfigDetaiPic.isClick){
              dayticketBuyPostReq.index = i;
              dayticketBuyPostReq.imgUrl = dayTicketConfigDetaiPic.url;
            }
          }
          dayticketBuyPostReq.metroPayType = payType;
          DayTicketListModel dayTicketListModel = dayTicketConfigDetailRsp.detail;
          dayticketBuyPostReq.type = dayTicketListModel.code;
          dayticketBuyPostReq.name = dayTicketListModel.name;
          dayticketBuyPostReq.depict = dayTicketListModel.depict;
          NavigateManager.startDayTicketBuyAct(this, dayticketBuyPostReq);
        }
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Cleared before super.onDestroy so that Instance never refers to an activity that has already
    // been destroyed.
    Instance = null;
    super.onDestroy();
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_day_ticket_detail;
  }

  @Override
  public void setActionBar() {
    Instance = this;
  }

  @Override
  public BasePresenter setPresenter() {
    mPresenter.attachView(this);
    return mPresenter;
  }

  @Override
  public void showTicketDetail(DayTicketConfigDetailRsp dayTicketConfigDetailRsp) {
    // Only the code "01" gives the one-day title and description; any other code, including null,
    // falls through to the three-day text.
    if (StringUtils.equals("01",code)){
      setActivityTitle(String.format(getString(R.string.dayTickTitle),getString(R.string.Onedayticket)));
      tvUseTips.setText(dayTicketConfigDetailRsp.oneDayDesc);
    }else {
      setActivityTitle(String.format(getString(R.string.dayTickTitle),getString(R.string.threedayticket)));
      tvUseTips.setText(dayTicketConfigDetailRsp.threeDayDesc);
    }
    this.dayTicketConfigDetailRsp = dayTicketConfigDetailRsp;
    // depict is parsed as a number and divided by 100 for display with two decimals, so "1800"
    // shows as 18.00. A depict that is not numeric throws NumberFormatException here.
    tvMoney.setText(String.format("%.2f", BigDecimalUtils.divide(Double.valueOf(dayTicketConfigDetailRsp.detail.depict).doubleValue(),100.0)));
    tvTotal.setText(String.format("%.2f", BigDecimalUtils.divide(Double.valueOf(dayTicketConfigDetailRsp.detail.depict).doubleValue(),100.0)));
    tvName.setText(dayTicketConfigDetailRsp.detail.name);
    // The first picture becomes the preview. This line sets no isClick flag, so the list
    // highlights nothing until a tap unless the data already carries a flag.
    if (dayTicketConfigDetailRsp.pics != null && dayTicketConfigDetailRsp.pics.size() > 0){
      Glide.with(this).load(dayTicketConfigDetailRsp.pics.get(0).url).into(ivBgc);
    }
    // Replaces the whole adapter list with the new pictures.
    mAdapter.setNewData(dayTicketConfigDetailRsp.pics);
  }
}
