/*
 * Fetches the user's achievements and passes the count and list to MyAchievenemtContract.View. A
 * loading indicator is shown first, and both outcomes hide it.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.UserAchieveInfoModel;
import com.app.shanghai.metro.output.UserAchieveInfoRsp;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyAchievenemtPresenter extends MyAchievenemtContract.Presenter {

    private final DataService mDataService;

    @Inject
    public MyAchievenemtPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getAchievenemt() {
        mView.showLoading();
        addDisposable(mDataService.getUserAchieveInfo(new BaseSubscriber<UserAchieveInfoRsp>(mView.context()) {
            @Override
            public void next(UserAchieveInfoRsp res) {
                mView.hideLoading();
                // Any errCode other than "9999", null included, shows errMsg and returns before
                // the list is read.
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // A null achieveList becomes an empty ArrayList, so the view never gets null. For
                // example, count 3 with no list arrives as 3 and an empty list.
                mView.showAchiEvenment(res.count, res.achieveList == null ? new ArrayList<UserAchieveInfoModel>() : res.achieveList);
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onError(msg);
            }
        }));
    }
}
