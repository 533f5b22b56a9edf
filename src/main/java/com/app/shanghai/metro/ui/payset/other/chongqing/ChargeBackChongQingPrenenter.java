/*
 * Presenter for the Chongqing charge-back screen. getPayList fetches the channel list from
 * DataService, drops entries whose status is not "1" through filterOpen, and hands the rest to the
 * view. setPayOrder joins the given channels' payChannel values into one string and submits it as
 * the pay order. Both calls report back to the view through BaseObserverNew wrapped around mView.
 */
package com.app.shanghai.metro.ui.payset.other.chongqing;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.CQ_GetPayChannelList;
import com.app.shanghai.metro.output.ChannelPayDetail;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ChargeBackChongQingPrenenter extends ChargeBackChongQingContact.Presenter {

    private DataService mDataService;

    @Inject
    public ChargeBackChongQingPrenenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /**
     * Removes entries through the iterator, so the caller's own list shrinks and that same
     * instance is returned. For example, statuses "1", "0", "1" leave two entries.
     */
    public List<ChannelPayDetail> filterOpen(List<ChannelPayDetail> models) {
        //过滤掉状态不为"1"的支付方式
        Iterator<ChannelPayDetail> iterator = models.iterator();
        while (iterator.hasNext()) {
            ChannelPayDetail st = iterator.next();
            if (!st.status.equals("1")) {
                iterator.remove();
            }
        }
        return models;
    }

    public void getPayList() {
        mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {
            @Override
            public void next(CQ_GetPayChannelList commonRes) {
                mView.showPayList(filterOpen(commonRes.payList));
            }
        });
    }

    public void setPayOrder( List<ChannelPayDetail> models) {
        String contact="";
        if(models!=null){
            for(ChannelPayDetail temp:models){
                // Each pass feeds the previous contact back into LogStrings together with this
                // channel and ",", so the list order becomes the order of channels in the
                // submitted string.
                contact= LogStrings.appendPairAndGet(LogStrings.newBuilderFromString(contact),temp.payChannel,",");
            }

        }
        // When models is null the request still goes out with an empty contact. Only an accepted
        // order is reported saved; a refused or failed call shows its message.
        mDataService.interconnectcqSetpayorderGet(contact, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData models) {
                mView.showMsg(mView.context().getString(R.string.cities_charge_back_saved));
            }
        });

    }

}
