package com.app.shanghai.metro.ui.payset.other.xuzhou;

import com.app.shanghai.metro.ui.payset.other.lanzhou.LanZhouPayListOpenContract;

/**
 * The pay channels of Xuzhou: the same screen and jobs as Lanzhou's (both go through the
 * interconnection service), so the view is Lanzhou's.
 */
public interface XuZhouPayListOpenContract {

    interface View extends LanZhouPayListOpenContract.View {
    }
}
