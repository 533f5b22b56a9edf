/*
 * Shows the special-ticket card package screen. It has a list of day-ticket products and two
 * status lines, one for the one-day ticket and one for the three-day ticket. initData asks the
 * presenter for the product list, and the presenter hands it back through showDayTickList into the
 * adapter that initView built. onResume asks for the open status again on every return to the
 * screen, and showTicketOpenStauts fills both status lines. Tapping a product row opens its detail
 * screen, and tapping a status row opens the card package list for that ticket type. The static
 * Intance field lets other screens see whether this screen is alive.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.output.SpecialInfoRsp;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class CardPackageNewActivity extends BaseActivity implements CardPackageContract.View{

    @Inject
    public CardPackagePresenter mPresenter;

    @BindView(R.id.tvDayStatus)
    public TextView tvDayStatus;

    @BindView(R.id.tvThreeStatus)
    public TextView tvThreeStatus;

    @BindView(R.id.recyCardList)
    public RecyclerView recyCardList;

    /**
     * Built in initView, so showDayTickList needs initView to have run before any list result
     * comes in.
     */
    private BaseQuickAdapter<DayTicketListModel, BaseViewHolder> mDayTickAdapter;

    /**
     * Set in initView and cleared in onDestroy, so it is non-null only while this screen exists.
     * DayTicketBuyActivity.localFinish checks it to decide whether to reopen the card package
     * list.
     */
    public static  CardPackageNewActivity Intance;

    @Override
    public void initData() {

        // The result comes back through showDayTickList and not as a return value.
        mPresenter.getDayTickList();

    }

    @Override
    public void initInjector() {

        // Fills mPresenter, which initData, setPresenter and onResume all use.
        getDataServiceComponent().inject(this);

    }

    @Override
    public void initView() {

        Intance = this;

        // Binds each row: the logo comes from item.logoUrl, the name goes into tvCeritName, and
        // remark1 is shown as the money text.
        mDayTickAdapter = new BaseQuickAdapter<DayTicketListModel, BaseViewHolder>(R.layout.item_pay_type_view_new_day) {
            @Override
            protected void convert(BaseViewHolder helper, DayTicketListModel item) {

                ImageView ivLogo = helper.getView(R.id.ivLogo);

                // If logoUrl cannot be loaded, the row shows ic_day_card_bg in its place.
                Glide.with(mContext)
                        .load(item.logoUrl)
                        .error(R.drawable.ic_day_card_bg)
                        .into(ivLogo);

                helper.setText(R.id.tvCeritName, item.name)
                        .setText(R.id.tvMoney, item.remark1);

            }
        };

        mDayTickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads by position from the adapter's current data, meaning the last list passed
                // to setNewData.
                DayTicketListModel item = (DayTicketListModel)adapter.getData().get(position);

                // Passes the product code and the pay type kept in AppUserInfoUitl, not the value
                // from the presenter's getMetroPayType.
                NavigateManager.startDayTicketDetailAct(mActivity, item.code, AppUserInfoUitl.getInstance().getMetroPayType());
            }
        });

        recyCardList.setLayoutManager(new LinearLayoutManager(this));
        recyCardList.setAdapter(mDayTickAdapter);
        recyCardList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_small)));

    }

    @OnClick({R.id.layOne, R.id.layThree})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.layOne:

                // Both rows open the same list screen. Only the fixed ticket code differs,
                // "SPE_TICKET_01" for layOne and "SPE_TICKET_03" for layThree, and both pass false
                // as the last argument.
                NavigateManager.startCardPackageListAct(CardPackageNewActivity.this, "SPE_TICKET_01", AppUserInfoUitl.getInstance().getMetroPayType(), false);

                break;
            case R.id.layThree:

                NavigateManager.startCardPackageListAct(CardPackageNewActivity.this, "SPE_TICKET_03", AppUserInfoUitl.getInstance().getMetroPayType(), false);

                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets DayTicketBuyActivity see null once this screen is
        // destroyed.
        Intance = null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_card_package_new;
    }

    @Override
    public BasePresenter setPresenter() {

        // Attaches this screen as the view before returning the presenter, so the presenter's
        // callbacks have a view to call.
        mPresenter.attachView(this);

        return mPresenter;

    }

    @Override
    public void onError(String msg) {

        showMsg(msg);

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.speicTick));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Always passes true as isUnionPay. Because this runs on each resume, the status lines
        // refresh after coming back from a purchase.
        mPresenter.getTicketOpenStauts(true);

    }

    @Override
    public void showDayTickList(List<DayTicketListModel> list) {

        // setNewData replaces the whole list and does not append to it.
        mDayTickAdapter.setNewData(list);

    }

    @Override
    public void showTicketOpenStauts(SpecialInfoRsp rsp) {

        // Both lines use the same openDayAllTips format. This one is filled with daily_ticket and
        // the next with trible_daily_ticket.
        tvDayStatus.setText(String.format(getString(R.string.openDayAllTips), rsp.daily_ticket));

        tvThreeStatus.setText(String.format(getString(R.string.openDayAllTips), rsp.trible_daily_ticket));

    }
}
