/*
 * A presenter with no requests of its own, built by injection with no dependencies.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.inputphone;

import javax.inject.Inject;

public class InputPhoneQueryPresenter extends InputPhoneQueryContract.Presenter {

    @Inject
    public InputPhoneQueryPresenter() {
    }
}
