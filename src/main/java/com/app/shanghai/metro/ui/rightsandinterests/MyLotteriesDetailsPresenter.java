/*
 * A presenter with no state and no calls, injected for the coupon detail screen.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import javax.inject.Inject;

public class MyLotteriesDetailsPresenter extends MyLotteriesDetailsContract.Presenter {

    @Inject
    public MyLotteriesDetailsPresenter() {
    }
}
