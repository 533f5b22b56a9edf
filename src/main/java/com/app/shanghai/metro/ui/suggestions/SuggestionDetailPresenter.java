/*
 * Loads the details of the suggestion behind a list entry and hands them, or the server's error
 * message, to the attached view.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionRes;

import javax.inject.Inject;

public class SuggestionDetailPresenter extends SuggestionDetailContact.Presenter {
    private DataService mDataService;

    @Inject
    public SuggestionDetailPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getSuggestionDetailInfo(SuggestionListModel suggestionListModel) {
        // The entry must be non-null; only its suggestionId goes to the server.
        mDataService.suggestionGetsuggestiondetailGet(suggestionListModel.suggestionId, new BaseObserver<SuggestionRes>(mView) {
            @Override
            public void next(SuggestionRes res) {
                // The response can arrive after the view has detached, and it is dropped in that
                // case.
                if (mView == null) {
                    return;
                }
                // "9999" marks success; any other code reports errMsg through onError.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.setSuggestionDetailInfo(res);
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
