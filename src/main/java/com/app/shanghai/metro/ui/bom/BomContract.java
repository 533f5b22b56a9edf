/*
 * Pairs the cloud BOM screen's view with its presenter. The presenter posts a CloudBomInfoReq;
 * BomPresenter then calls cloudbomCloudbomupdatePostSucess on success or showMessageDialog with
 * the server or error message. saveTravelRecord stores the fixed trip from a card-info map, with
 * inOutFlag choosing between an entry and an exit record.
 */
package com.app.shanghai.metro.ui.bom;

import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.output.CloudBomInfoRes;

import java.util.HashMap;

/**
 * MVP contract of the cloud BOM (ticket office) screen: fixing a missing entry or exit.
 */
public interface BomContract {
    interface View extends BaseView {
        void cloudbomCloudbomupdatePostSucess(CloudBomInfoRes result);

        void showMessageDialog(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void cloudbomCloudbomupdatePost(CloudBomInfoReq req);

        /**
         * In BomPresenter, flag 2 stores an entry record and any other value an exit record; a
         * null map stores nothing.
         */
        public abstract void saveTravelRecord(Context context, HashMap cardInfo, int inOutFlag);
    }
}
