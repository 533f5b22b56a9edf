package com.app.shanghai.metro.ui.mine.wallet.detail.hangzhou;

import javax.inject.Inject;

/**
 * Presenter of the Hangzhou trip list; the list asks it for nothing yet.
 */
public class HangZhouBillPresenter extends HangZhouBillContact.Presenter {

    @Inject
    public HangZhouBillPresenter() {
    }
}
