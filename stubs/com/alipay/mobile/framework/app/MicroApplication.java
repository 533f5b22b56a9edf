// Stands in for mPaaS framework's com.alipay.mobile.framework.app.MicroApplication: a bundle application run by
// the MicroApplicationContext (create, start, restart, stop, destroy).
package com.alipay.mobile.framework.app;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public abstract class MicroApplication {
    protected abstract void onCreate(Bundle bundle);

    protected abstract void onStart();

    protected abstract void onRestart(Bundle bundle);

    protected abstract void onStop();

    protected abstract void onDestroy(Bundle bundle);

    public abstract String getEntryClassName();

    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    /** The activity on top of the app's task, or null when none is showing. */
    public Activity getTopActivity() {
        return getMicroApplicationContext().getTopActivity().get();
    }

    public void create(Bundle bundle) {
        onCreate(bundle);
    }

    public void start() {
        onStart();
    }

    public void destroy(Bundle bundle) {
        getMicroApplicationContext().onAppDestroyed(this);
        onStop();
        onDestroy(bundle);
    }
}
