package com.app.shanghai.metro.ui.payset;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.MetropayType;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.ArrayList;

/**
 * The PaySet screen and its presenter.
 */
public interface PaySetContract {

    interface View extends BaseView {
        void OnCancelClick();

        void OnSureClick();

        void convert(BaseViewHolder helper, MetropayType item);

        void onSelectListener(String paySetCode, String paySetName);

        void showIsArrears(String message);

        void showMessageDialog(String message);

        void showPaySetList(ArrayList<MetropayType> paySetList,String message);

        void showUnionPayUrl(String payUrl);
    }
}
