/*
 * Loads the news categories, and one page of a category's news, for the news list screen. Each
 * reply goes to the view when its errCode is "9999"; otherwise its server message goes to onError.
 * Both calls also send request errors to onError, and neither touches the view once mView is null.
 */
package com.app.shanghai.metro.ui.infolist;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.InfoTypeListRes;

import java.util.ArrayList;

import javax.inject.Inject;

public class InfoListPresenter extends InfoListContact.Presenter {
    private DataService mDataService;

    @Inject
    public InfoListPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getInfoTypeList() {
        mDataService.infoGetInfotypelistGet(new BaseObserver<InfoTypeListRes>(mView) {
            @Override
            public void next(InfoTypeListRes res) {
                if (mView == null) {
                    return;
                }
                // TextUtils.equals accepts a null errCode, which then counts as failure.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.showInfoTypeList(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    public void getInfoListData(String infoType, String pageNo, String pageSize) {
        // The type, page number and page size are passed on as strings, untouched.
        mDataService.getMetroInfo(infoType, pageNo, pageSize, new BaseObserver<InfoRes>(mView) {
            @Override
            public void next(InfoRes res) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    // A missing list becomes an empty one, and the view receives the server's
                    // totalPage along with the page's items.
                    mView.showInfoListData(res.infoList == null ? new ArrayList<>() : res.infoList, res.totalPage);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
