/*
 * Pairs a view told of a successful upload with a presenter that sends one suggestion: its kind
 * id, text, contact name and number, and picked images.
 */
package com.app.shanghai.metro.ui.suggestions;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ImageItem;

import java.util.ArrayList;

/**
 * Writing a suggestion of a kind, with up to three pictures.
 */
public interface SuggestionEditContact {

    interface View extends BaseView {
        void uploadSuccess(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadSuggestInfo(String kindId, String content, String userName, String contactNo, ArrayList<ImageItem> images);
    }
}
