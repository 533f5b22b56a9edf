package com.app.shanghai.metro.ui.payset.other.alipaysign;

import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.ui.payset.other.lanzhou.LanZhouPayListOpenPresenter;

import javax.inject.Inject;

/**
 * The pay channels of an Alipay-signing city through the interconnection service: registration, announcement,
 * channel list and signing, as Lanzhou's presenter does them.
 */
public class AliPaySignPayListOpenPresenter extends LanZhouPayListOpenPresenter {

    @Inject
    public AliPaySignPayListOpenPresenter(DataService dataService) {
        super(dataService);
    }
}
