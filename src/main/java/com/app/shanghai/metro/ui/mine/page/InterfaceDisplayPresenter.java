/*
 * Asks the system configuration for the skin switch and tells the view whether to show the skin
 * entry. Both the reply and the failure path end in showChangeSkinVisible, so a failure hides the
 * entry instead of reporting an error.
 */
package com.app.shanghai.metro.ui.mine.page;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SystemRsp;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

public class InterfaceDisplayPresenter extends InterfaceDisplayContract.Presenter {

    /** Configuration key (systemConfig.get) of the skin switch: "1" shows the skin entry. */
    static final String KEY_SKIN = "changeSkinSwitch";

    private final DataService mDataService;

    @Inject
    public InterfaceDisplayPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getSystemConfig() {
        addDisposable(mDataService.systemconfigGet(KEY_SKIN, new BaseSubscriber<SystemRsp>(mView.context()) {
            @Override
            public void next(SystemRsp res) {
                // errCode is not checked; only status matters. For example, "1" shows the entry,
                // while "0" or null hides it.
                mView.showChangeSkinVisible(StringUtils.equals("1", res.status));
            }

            @Override
            public void onError(String code, String msg) {
                // A failed request counts as switched off.
                mView.showChangeSkinVisible(false);
            }
        }));
    }
}
