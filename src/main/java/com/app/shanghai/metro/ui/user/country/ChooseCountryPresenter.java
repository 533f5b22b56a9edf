/*
 * Builds the country picker list from a bundled JSON file that is read once and cached.
 * getCountryList sorts a copy by first letter in the app language and walks it, adding a header
 * row before the first country of each new letter. getSearchList filters the same data by name or
 * code and returns plain rows with no tags.
 */
package com.app.shanghai.metro.ui.user.country;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The countries come from res/raw/mine_countries.json, sorted by the first letter of their name
 * in the current language, with a letter header (item type 1) before each group.
 */
public class ChooseCountryPresenter extends ChooseCountryContract.Presenter {

    /**
     * Loaded lazily by countries() on first use.
     */
    private List<CountryRsp> mCountries;

    @Inject
    public ChooseCountryPresenter() {
    }

    @Override
    public void getCountryList() {
        // A copy is sorted so the cached list that searches read keeps its file order.
        List<CountryRsp> countries = new ArrayList<>(countries());
        // Any language other than "en" groups by the Chinese first letters.
        final boolean english = AppLanguageUtils.getCurrentLanguage().equals("en");
        // Collections.sort is stable, so countries with the same letter keep their file order.
        Collections.sort(countries, (a, b) -> letter(a, english).compareTo(letter(b, english)));
        List<String> tags = new ArrayList<>();
        List<PinnedHeaderCountryEntity<CountryRsp>> rows = new ArrayList<>();
        for (CountryRsp country : countries) {
            String letter = letter(country, english);
            // Because the list is sorted, each letter's countries sit together and the letter's
            // header is added once, before the first of them. For example, letters A, A, B give
            // the rows header A, country, country, header B, country and the tags [A, B].
            if (!tags.contains(letter)) {
                tags.add(letter);
                rows.add(new PinnedHeaderCountryEntity<CountryRsp>(null, 1, letter));
            }
            rows.add(new PinnedHeaderCountryEntity<>(country, 2, letter));
        }
        mView.showCountryList(tags, rows);
    }

    @Override
    public void getAllCountryList() {
        // Behaves exactly like getCountryList, rebuilding the full list with headers.
        getCountryList();
    }

    /** Countries whose name (either language) or code holds the text; no headers. Empty text finds none. */
    @Override
    public void getSearchList(String text) {
        List<PinnedHeaderCountryEntity<CountryRsp>> rows = new ArrayList<>();
        // Trimmed and lower-cased. Chinese names and codes are matched as stored, while English
        // names are lower-cased first, so " Fr " becomes "fr" and matches a countryEn of "France".
        String query = text.trim().toLowerCase();
        if (!query.isEmpty()) {
            for (CountryRsp country : countries()) {
                if (country.country.contains(query) || country.countryEn.toLowerCase().contains(query)
                        || country.code.contains(query)) {
                    // Search rows carry the English first letter as their header name, whatever
                    // the language.
                    rows.add(new PinnedHeaderCountryEntity<>(country, 2, country.enFirstLetter));
                }
            }
        }
        // Passes no tags, since search rows have no headers.
        mView.showCountryList(new ArrayList<String>(), rows);
    }

    private static String letter(CountryRsp country, boolean english) {
        // Upper-cased so that lower- and upper-case letters in the data fall into one group.
        return (english ? country.enFirstLetter : country.zhFristLetter).toUpperCase();
    }

    private List<CountryRsp> countries() {
        if (mCountries == null) {
            // Needs an attached view for its context, so the first call must come while the screen
            // is shown.
            try (InputStream in = mView.context().getResources().openRawResource(R.raw.mine_countries)) {
                mCountries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<CountryRsp>>() { }.getType());
            } catch (Exception e) {
                // Any failure to read or parse leaves an empty list, so the picker shows no
                // countries and the file is not read again.
                mCountries = new ArrayList<>();
            }
        }
        return mCountries;
    }
}
