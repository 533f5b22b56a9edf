package com.app.shanghai.metro.base;

/**
 * The screen template for the language picker: everything of {@link BaseActivity} except that
 * the chosen language is not applied to this screen, so it shows in the system language.
 */
public abstract class BaseActivityNoLanguage<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    protected android.content.Context languageContext(android.content.Context base) {
        return base;
    }
}
