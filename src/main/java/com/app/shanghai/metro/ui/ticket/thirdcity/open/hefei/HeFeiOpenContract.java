/*
 * Declares View callbacks for an open list, open success and a sign step that takes sign text and
 * a pay code. The Presenter adds no abstract actions of its own.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hefei;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The HeFeiOpen screen and its presenter.
 */
public interface HeFeiOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> openPayList);

        void showOpenSuccess();

        void toSign(String signText, String payCode);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
