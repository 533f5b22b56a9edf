/*
 * Contract for the achievement screen: getAchievenemt requests the data, and showAchiEvenment
 * receives the earned count and the list of achievements.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.UserAchieveInfoModel;

import java.util.List;

/**
 * The user's achievements and how many are earned.
 */
public interface MyAchievenemtContract {

    interface View extends BaseView {
        /**
         * count is passed on as sent, not derived from the list size.
         */
        void showAchiEvenment(int count, List<UserAchieveInfoModel> achieves);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAchievenemt();
    }
}
