package com.app.shanghai.metro.ui.payset.other.xuzhou;

import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.ui.payset.other.lanzhou.LanZhouPayListOpenPresenter;

import javax.inject.Inject;

/**
 * The pay channels of Xuzhou through the interconnection service: registration, announcement,
 * channel list and signing, as Lanzhou's presenter does them.
 */
public class XuZhouPayListOpenPresenter extends LanZhouPayListOpenPresenter {

    @Inject
    public XuZhouPayListOpenPresenter(DataService dataService) {
        super(dataService);
    }
}
