package com.app.shanghai.metro.ui.mine.wallet.detail.ningbo;

import javax.inject.Inject;

/**
 * Presenter of the Ningbo trip list; the list asks it for nothing yet.
 */
public class NingBoBillPresenter extends NingBoBillContact.Presenter {

    @Inject
    public NingBoBillPresenter() {
    }
}
