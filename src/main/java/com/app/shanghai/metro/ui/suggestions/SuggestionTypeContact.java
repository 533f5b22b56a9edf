package com.app.shanghai.metro.ui.suggestions;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.SuggestionKindListRes;

/**
 * Picking a suggestion kind: the top kinds as tabs, the kinds under the chosen one, the count of
 * unread replies and the online service page.
 */
public interface SuggestionTypeContact {

    interface View extends BaseView {
        void shouSuggestNum(String suggestNum);

        void showAllTypeInfo(SuggestionKindListRes suggestionKindListRes);

        void showChildTypeInfo(SuggestionKindListRes suggestionKindListRes);

        void toKefu(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        /** "" loads the top kinds, a kind id the kinds under it. */
        public abstract void getAllTypeInfo(String kindId);

        public abstract void getKeFuUrl();

        public abstract void getSuggestionList();
    }
}
