package com.app.shanghai.metro.ui.bom.inStation;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.bean.MLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud BOM fix of a station the gate did not record: pick the line and station, then send the
 * fix.
 */
public interface InContract {
    interface View extends BaseView {
        void initDialog(List<MLine> lines);

        void initDialog(String lineNo, ArrayList<Station> stations);

        void cloudbomCloudbomupdatePostSucess(CloudBomInfoRes res);

        void showMessageDialog(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLineAndStation();

        public abstract void getStationsWithLineNo(String lineNo);

        public abstract void cloudbomCloudbomupdatePost(CloudBomInfoReq request);
    }
}
