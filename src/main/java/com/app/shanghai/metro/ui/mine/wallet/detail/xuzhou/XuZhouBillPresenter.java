package com.app.shanghai.metro.ui.mine.wallet.detail.xuzhou;

import javax.inject.Inject;

/**
 * Presenter of the Xuzhou trip list; the list asks it for nothing yet.
 */
public class XuZhouBillPresenter extends XuZhouBillContact.Presenter {

    @Inject
    public XuZhouBillPresenter() {
    }
}
