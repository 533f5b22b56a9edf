/*
 * Declares the two sides of the profile screen: the view receives the loaded profile, the
 * certification flag and the save confirmation, and the presenter loads the profile and saves
 * edits with an optional picture.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.ImageItem;

import java.util.List;

/**
 * The user's profile: nickname, gender, head picture, identity status.
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void showCustomerInfo(GetUserInfoRes userInfo, boolean isSave);

        /**
         * Boxed, but the presenter in this document always passes a non-null value.
         */
        void showAuthenticationStatus(Boolean status);

        void modifyUserInfoSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCustomerInfo();

        public abstract void upLoadUserImage(String nickname, String gender, List<ImageItem> images);
    }
}
