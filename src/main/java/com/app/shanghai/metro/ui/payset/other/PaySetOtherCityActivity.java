/*
 * Loads the other cities through PaySetOtherPresenter, keeps only the opened ones in cities and
 * shows them with a BaseQuickAdapter bound to that same list. After filtering, it passes the kept
 * cities to the presenter's doOtherCityOpen. The view also takes showOpenedList and updateList
 * from the presenter. A tap starts that city's pay list with the tapped QrMarchant.
 */
package com.app.shanghai.metro.ui.payset.other;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.QrMarchant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The pay settings of the other cities: each opened city with its default pay channel; a tap
 * opens that city's pay channel list.
 */
public class PaySetOtherCityActivity extends BaseActivity<PaySetOtherPresenter> implements PaySetOtherCityContract.View {

    @Inject
    public PaySetOtherPresenter mPresenter;

    /**
     * The adapter holds this list, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    public final List<QrMarchant> cities = new ArrayList<>();
    public BaseQuickAdapter<QrMarchant, BaseViewHolder> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_set_other_city;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyOtherCity);
        adapter = new BaseQuickAdapter<QrMarchant, BaseViewHolder>(R.layout.cities_item_other_city, cities) {
            @Override
            protected void convert(BaseViewHolder helper, QrMarchant item) {
                // Falls back to the merchant name when the city name is empty, and to an empty
                // text when no default channel is set.
                helper.setText(R.id.tvCityName, TextUtils.isEmpty(item.cityName) ? item.merchantName : item.cityName);
                helper.setText(R.id.tvCityPayChannel, item.defaultPayChannel == null ? "" : item.defaultPayChannel);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> NavigateManager.startPaySetListOther(this, cities.get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.getThirdCity();
    }

    @Override
    public void showPayList(List<QrMarchant> list) {
        hideLoading();
        // A null list is treated as empty, which leaves the screen empty.
        cities.clear();
        // The backend lists every city with its state: the opened ones are set here.
        for (QrMarchant city : list == null ? new ArrayList<QrMarchant>() : list) {
            // && binds tighter than ||, so a city is kept if state is true, or if it is
            // interconnected with status 1. For example, state false, interconnected and status 2
            // is dropped.
            if (city.state || city.isInterconnection && city.status == 1) {
                cities.add(city);
            }
        }
        adapter.notifyDataSetChanged();
        mPresenter.doOtherCityOpen(cities);
    }

    @Override
    public void showOpenedList(List<ChannelPayDetail> list) {
        // Joins the channel names with ", ", so two channels A and B give "A, B".
        StringBuilder names = new StringBuilder();
        for (ChannelPayDetail detail : list) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(detail.ChannelName);
        }
        showMsg(names.toString());
    }

    @Override
    public void updateList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public PaySetOtherPresenter setPresenter() {
        // attachView gives the presenter this view to call back.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.cities_pay_set_other_title));
    }
}
