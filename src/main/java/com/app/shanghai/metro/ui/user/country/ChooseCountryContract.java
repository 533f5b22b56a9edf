package com.app.shanghai.metro.ui.user.country;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.CountryRsp;

import java.util.List;

/**
 * The dialing codes to choose from, grouped under their first letters, and a search over them.
 */
public interface ChooseCountryContract {

    interface View extends BaseView {
        void showCountryList(List<String> listTags, List<PinnedHeaderCountryEntity<CountryRsp>> countryList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCountryList();

        public abstract void getAllCountryList();

        public abstract void getSearchList(String text);
    }
}
