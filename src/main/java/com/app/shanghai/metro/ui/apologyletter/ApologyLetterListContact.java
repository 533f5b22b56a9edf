/*
 * Pairs the list screen's two displays with the presenter calls that fill them: getApologyList
 * ends in showApologyList or the view's onError, getBanner in showIvAdvert or nothing.
 */
package com.app.shanghai.metro.ui.apologyletter;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ApologyLetter;
import com.app.shanghai.metro.output.BannerAd;

import java.util.List;

/**
 * The apology letter list (ApologyLetterListActivity): the letters and the advert banner above them.
 */
public interface ApologyLetterListContact {

    interface View extends BaseView {
        void showApologyList(List<ApologyLetter> list);

        void showIvAdvert(List<BannerAd> banners);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getApologyList();

        public abstract void getBanner();
    }
}
