/*
 * Serves the kind picker: fetches top or child suggestion kinds, the online service page URL, and
 * an unread-reply count taken from the first page of the user's suggestions. Response callbacks
 * drop their result once the view has detached.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SuggestionKindListRes;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import javax.inject.Inject;

public class SuggestionTypePresenter extends SuggestionTypeContact.Presenter {
    private DataService mDataService;

    @Inject
    public SuggestionTypePresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getAllTypeInfo(String kindId) {
        // Captured before the request so the callback knows which view method to use; an empty id
        // asks for the top kinds, which go to showAllTypeInfo.
        final boolean top = TextUtils.isEmpty(kindId);
        mDataService.suggestionGetkindlistGet(kindId, new BaseObserver<SuggestionKindListRes>(mView) {
            @Override
            public void next(SuggestionKindListRes res) {
                if (mView == null) {
                    return;
                }
                // A success code without a kind list is treated as a failure too.
                if (!TextUtils.equals("9999", res.errCode) || res.suggestionKindList == null) {
                    mView.onError(res.errMsg);
                } else if (top) {
                    mView.showAllTypeInfo(res);
                } else {
                    mView.showChildTypeInfo(res);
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
    public void getKeFuUrl() {
        mDataService.systemconfigkefuGeturlGet(new BaseObserver<getUrlRes>(mView) {
            @Override
            public void next(getUrlRes res) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.toKefu(res.configUrl);
                } else {
                    // Unlike the other calls, a failed lookup shows errMsg through showMsg rather
                    // than onError.
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    /** The unread replies of the user's suggestions (first page) as the badge count, "" for none. */
    @Override
    public void getSuggestionList() {
        // Signed-out users get an empty badge at once, with no request.
        if (!AppUserInfoUitl.getInstance().isLogin()) {
            mView.shouSuggestNum("");
            return;
        }
        // Only page 1 with PAGE_SIZE entries is read, so replies on older suggestions are not
        // counted.
        mDataService.suggestionGetmysuggestionlistGet(1, SuggestListPresenter.PAGE_SIZE, new BaseObserver<SuggestionListRes>(null) {
            @Override
            public void next(SuggestionListRes res) {
                if (mView == null) {
                    return;
                }
                int unread = 0;
                if (TextUtils.equals("9999", res.errCode) && res.suggestionList != null) {
                    for (SuggestionListModel model : res.suggestionList) {
                        // Unread replies are summed: entries with 2, 0 and 3 give "5"; a total of
                        // 0 or a failed response gives an empty badge.
                        unread += model.noViewNum;
                    }
                }
                mView.shouSuggestNum(unread > 0 ? String.valueOf(unread) : "");
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
}
