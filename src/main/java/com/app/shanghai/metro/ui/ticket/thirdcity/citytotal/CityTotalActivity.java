/*
 * Loads the connected cities from DataService.getConnectCity into a RecyclerView and routes each
 * tap through chooseCity. No presenter is used, so the activity itself holds the list, the adapter
 * and the request. initView has to have run before the response arrives, because the response
 * handler calls adapter.notifyDataSetChanged.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.citytotal;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Every city whose ride code the app offers. A tap on an opened city shows its ride code on the
 * ticket tab; on a city not opened yet it starts the city's open screen.
 */
public class CityTotalActivity extends BaseActivity {

    @Inject
    public DataService mDataService;

    /**
     * Backing list handed to the adapter. It is changed in place and then announced with
     * notifyDataSetChanged, so it must stay the same object.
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
                // A null or empty cityName falls back to merchantName.
                helper.setText(R.id.tvCityName, TextUtils.isEmpty(item.cityName) ? item.merchantName : item.cityName);
                // Opened cities (state true) show an empty second line; the others show the
                // open_riding text.
                helper.setText(R.id.tvCityPayChannel, item.state ? "" : getString(R.string.open_riding));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> chooseCity(cities.get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** An opened city becomes the ticket tab's city; another one goes to its open screen. */
    public void chooseCity(QrMarchant qrMarchant) {
        // When state is true but MainActivity.Instance is null, neither branch runs and the tap
        // does nothing.
        if (qrMarchant.state && MainActivity.Instance != null) {
            MainActivity.Instance.onChangeTicketFragment(qrMarchant);
            finish();
        } else if (!qrMarchant.state) {
            NavigateManager.startThridCityCommonRidingAct(this, qrMarchant);
        }
    }

    @Override
    public void initData() {
        mDataService.getConnectCity(new BaseObserver<MerchantListResp>(this) {
            @Override
            public void next(MerchantListResp rsp) {
                // Only errCode "9999" counts as success; anything else shows errMsg and leaves the
                // old list on screen.
                if (!"9999".equals(rsp.errCode)) {
                    showMsg(rsp.errMsg);
                    return;
                }
                // Clearing first keeps repeated loads from doubling entries; null data leaves an
                // empty list.
                cities.clear();
                if (rsp.data != null) {
                    cities.addAll(rsp.data);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: the activity calls DataService directly.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.cities_total_title));
    }
}
