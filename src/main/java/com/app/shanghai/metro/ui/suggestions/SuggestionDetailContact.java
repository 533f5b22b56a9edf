/*
 * Pairs a view that shows one suggestion's details with a presenter that loads them from a list
 * entry, of which the presenter sends only the suggestion id.
 */
package com.app.shanghai.metro.ui.suggestions;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionRes;

/**
 * One suggestion with its pictures and replies.
 */
public interface SuggestionDetailContact {

    interface View extends BaseView {
        void setSuggestionDetailInfo(SuggestionRes suggestionRes);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSuggestionDetailInfo(SuggestionListModel suggestionListModel);
    }
}
