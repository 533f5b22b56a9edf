// Stands in for mPaaS framework's com.alipay.mobile.framework.LauncherApplicationAgent: entry to the running
// Application, its MicroApplicationContext and the bundles' resources (one merged set here).
package com.alipay.mobile.framework;

import android.app.Application;
import android.content.res.Resources;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();
    private final BundleContext bundleContext = new BundleContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** The process's Application, as the framework reports it. */
    public Application getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            Application application = (Application) app;
            if (application != null) {
                microApplicationContext.attach(application);
            }
            return application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    public MicroApplicationContext getMicroApplicationContext() {
        getApplicationContext();
        return microApplicationContext;
    }

    public BundleContext getBundleContext() {
        return bundleContext;
    }

    public class BundleContext {
        /** All bundles' resources are merged into the app's, so every bundle name maps to them. */
        public Resources getResourcesByBundle(String bundleName) {
            return getApplicationContext().getResources();
        }
    }
}
