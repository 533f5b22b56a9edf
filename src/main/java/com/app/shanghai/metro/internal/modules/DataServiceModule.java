package com.app.shanghai.metro.internal.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * The activity's context, which the screens' presenters and the DataService are built from (they
 * have {@code @Inject} constructors).
 */
@Module
public class DataServiceModule {

    private final Context mContext;

    public DataServiceModule(Context context) {
        this.mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }
}
