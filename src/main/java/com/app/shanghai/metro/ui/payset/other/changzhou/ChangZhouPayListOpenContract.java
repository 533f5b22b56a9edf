/*
 * Declares the callbacks the Changzhou presenter drives: one per bind-status outcome (tips,
 * confirmation, opened, newly opened), qianfei for one server error code, the registration page
 * URL, and a channel list.
 */
package com.app.shanghai.metro.ui.payset.other.changzhou;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The ChangZhouPayListOpen screen and its presenter.
 */
public interface ChangZhouPayListOpenContract {

    interface View extends BaseView {
        void getUnionPayAccessUrlSuccess(String url);

        void hasOpend();

        void openSuccess();

        void qianfei(String text);

        void showConfirmation();

        void showOpenTips(String msg);

        void showUnionPayList(List<ChannelPayDetail> channelPayDetails);
    }
}
