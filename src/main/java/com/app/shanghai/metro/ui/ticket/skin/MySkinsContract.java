/*
 * Pairs the skins screen with its presenter. getMySkins answers through getMySkinsSuccess or
 * getMySkinsFail, and changeMyDefaultSkin answers through changeMyDefaultSkinSuccess or
 * changeMyDefaultSkinFail.
 */
package com.app.shanghai.metro.ui.ticket.skin;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GetWechatSkinListModel;

import java.util.List;

/**
 * MVP contract of the ride-code skins screen.
 */
public interface MySkinsContract {
    interface View extends BaseView {
        void getMySkinsSuccess(List<GetWechatSkinListModel.SkinListModelBean> result);

        void getMySkinsFail();

        void changeMyDefaultSkinSuccess();

        void changeMyDefaultSkinFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMySkins();

        /**
         * skinId names the skin to make the default.
         */
        public abstract void changeMyDefaultSkin(String skinId);
    }
}
