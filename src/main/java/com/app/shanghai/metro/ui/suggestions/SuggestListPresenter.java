/*
 * Asks the data service for one page of the user's suggestions, ten at a time, and hands either
 * the page or the server's error message to the attached view.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SuggestionListRes;

import javax.inject.Inject;

public class SuggestListPresenter extends SuggestListContact.Presenter {
    /**
     * SuggestionTypePresenter uses this too, so its unread-reply badge counts only this many
     * suggestions from page 1.
     */
    static final int PAGE_SIZE = 10;

    private DataService mDataService;

    @Inject
    public SuggestListPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getSuggestionList(int page) {
        mDataService.suggestionGetmysuggestionlistGet(page, PAGE_SIZE, new BaseObserver<SuggestionListRes>(null) {
            @Override
            public void next(SuggestionListRes res) {
                if (mView == null) {
                    return;
                }
                // "9999" is the success code; any other code shows the server's errMsg instead of
                // the list.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.setSuggestionList(res);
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
