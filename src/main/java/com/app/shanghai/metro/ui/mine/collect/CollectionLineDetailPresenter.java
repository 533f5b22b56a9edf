/*
 * Loads one collected route's detail by id and hands the whole response to the view. The request
 * goes through a BaseObserver built on mView. No loading indicator is shown, and the call's result
 * is not passed to addDisposable.
 */
package com.app.shanghai.metro.ui.mine.collect;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

public class CollectionLineDetailPresenter extends CollectionLineDetailContract.Presenter {

    private final DataService mDataService;

    @Inject
    public CollectionLineDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getCollectionDetailInfo(String lineCollectId) {
        mDataService.collectionLinecollectdetailGet(lineCollectId, new BaseObserver<lineCollectDetailRes>(mView) {
            @Override
            public void next(lineCollectDetailRes res) {
                // errCode must equal "9999" for the data to reach the view; otherwise errMsg is
                // shown.
                if (StringUtils.equals(res.errCode, "9999")) {
                    mView.setListViewData(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }
}
