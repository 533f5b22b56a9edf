package com.app.shanghai.metro.ui.payset.other.alipaysign;

import com.app.shanghai.metro.ui.payset.other.lanzhou.LanZhouPayListOpenContract;

/**
 * The pay channels of an Alipay-signing city: the same screen and jobs as Lanzhou's (both go through the
 * interconnection service), so the view is Lanzhou's.
 */
public interface AliPaySignPayListOpenContract {

    interface View extends LanZhouPayListOpenContract.View {
    }
}
