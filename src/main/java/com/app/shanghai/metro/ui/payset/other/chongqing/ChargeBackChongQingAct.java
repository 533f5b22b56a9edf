/*
 * The activity owns payList, the one list the adapter renders, so every change edits that list in
 * place and then notifies the adapter. initData asks the presenter for the channels, and
 * showPayList replaces the list's contents. A tap reorders the list locally, and Save passes the
 * list, in its current order, to setPayOrder. The presenter is injected in initInjector and
 * attached to this view in setPresenter.
 */
package com.app.shanghai.metro.ui.payset.other.chongqing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Chongqing's charge-back order: the opened pay channels in the order they are charged. A tap
 * moves a channel to the top; Save sends the order.
 */
public class ChargeBackChongQingAct extends BaseActivity<ChargeBackChongQingPrenenter> implements ChargeBackChongQingContact.View {

    @Inject
    public ChargeBackChongQingPrenenter mPresenter;

    /**
     * This list is final and shared with the adapter. Replacing the reference instead of editing
     * the contents would leave the adapter drawing the old list.
     */
    public final List<ChannelPayDetail> payList = new ArrayList<>();
    public BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_charge_back_chongqing;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyChargeBack);
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.cities_item_charge_back, payList) {
            @Override
            protected void convert(BaseViewHolder helper, ChannelPayDetail item) {
                // Each row shows only ChannelName; the position in the list is the charge order.
                helper.setText(R.id.tvChargeBackName, item.ChannelName);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> moveToTop(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvChargeBackSave).setOnClickListener(v -> mPresenter.setPayOrder(payList));
    }

    /** The channel at position is charged first from now on. */
    public void moveToTop(int position) {
        // remove returns the element, and add puts it back at index 0 while the others shift down
        // by one. With [A, B, C] and position 2 the list becomes [C, A, B]; position 0 leaves it
        // unchanged.
        payList.add(0, payList.remove(position));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        mPresenter.getPayList();
    }

    @Override
    public void showPayList(List<ChannelPayDetail> list) {
        // A null list from the presenter leaves the screen empty instead of failing.
        payList.clear();
        if (list != null) {
            payList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public ChargeBackChongQingPrenenter setPresenter() {
        // The view is attached before the presenter is returned, so getPayList in initData already
        // has a view to report to.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.cities_charge_back_title));
    }
}
