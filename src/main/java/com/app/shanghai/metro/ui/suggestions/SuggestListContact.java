/*
 * Pairs a view that receives one fetched page of the user's suggestions with a presenter that
 * requests a page by its number; failures reach the view's onError.
 */
package com.app.shanghai.metro.ui.suggestions;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.SuggestionListRes;

/**
 * The user's suggestions, page by page.
 */
public interface SuggestListContact {

    interface View extends BaseView {
        void setSuggestionList(SuggestionListRes suggestionListRes);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSuggestionList(int page);
    }
}
