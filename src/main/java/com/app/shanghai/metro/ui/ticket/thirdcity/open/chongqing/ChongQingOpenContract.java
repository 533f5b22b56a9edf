/*
 * Pairs a View that receives a pay channel list or an open-success signal with a Presenter that
 * fetches the list and opens the card, and both actions return void.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.chongqing;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The ChongQingOpen screen and its presenter.
 */
public interface ChongQingOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showPayList(List<ChannelPayDetail> payList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPayList();

        public abstract void openCard();
    }
}
