// Stands in for mPaaS framework's com.alipay.mobile.framework.MicroApplicationContext: the registry of
// services and applications declared by the bundles' FrameworkMetaInfo classes, the top activity, and
// starting activities and applications.
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In this stub, startApp makes a new instance of the declared class on every call, even when that
 * application is already running, and never calls onRestart; mPaaS instead restarts an application
 * that is already running. The lazy flag of a ServiceDescription is not read here, so every
 * service, declared or built in, is made on its first getExtServiceByInterface call and then kept
 * in the services map.
 */
public class MicroApplicationContext {
    private static final String TAG = "MicroApplicationContext";

    /** The bundles' meta-info classes that the framework reads at start. */
    private static final String[] META_INFO_CLASSES = {
            "com.alipay.android.liteprocess.com_alipay_android_liteprocess_FrameworkMetaInfo",
            "com.alipay.android.phone.mobilecommon.verifyidentity.com_alipay_android_phone_mobilecommon_verifyidentity_FrameworkMetaInfo",
            "com.alipay.mobile.verifyidentity.com_alipay_mobile_verifyidentity_FrameworkMetaInfo",
    };

    /** Services the container itself provides, by interface name. */
    private static final String[][] BUILT_IN_SERVICES = {
            {"com.alipay.mobile.h5container.service.H5Service", "com.alipay.mobile.h5container.service.H5Service"},
            {"com.alipay.mobile.android.security.upgrade.service.UpdateServices",
                    "com.alipay.mobile.android.security.upgrade.service.UpdateServices"},
    };

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private Map<String, List<MicroDescription<?>>> descriptions;
    private final Map<String, Object> services = new HashMap<>();
    private final List<MicroApplication> runningApps = new ArrayList<>();

    synchronized void attach(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Context getApplicationContext() {
        return application;
    }

    public WeakReference<Activity> getTopActivity() {
        return topActivity;
    }

    private synchronized Map<String, List<MicroDescription<?>>> descriptions() {
        if (descriptions == null) {
            descriptions = new LinkedHashMap<>();
            for (String name : META_INFO_CLASSES) {
                try {
                    ((MetaInfoCfg) Class.forName(name).newInstance()).initDescriptionsWithMap(descriptions);
                } catch (ReflectiveOperationException | LinkageError e) {
                    Log.w(TAG, "meta info not loaded: " + name + " " + e);
                }
            }
        }
        return descriptions;
    }

    private List<MicroDescription<?>> allDescriptions() {
        List<MicroDescription<?>> all = new ArrayList<>();
        for (List<MicroDescription<?>> list : descriptions().values()) {
            all.addAll(list);
        }
        return all;
    }

    /** The service registered for the interface, made on first use; null when none can be made. */
    public synchronized Object getExtServiceByInterface(String interfaceName) {
        if (services.containsKey(interfaceName)) {
            return services.get(interfaceName);
        }
        String impl = null;
        for (MicroDescription<?> d : allDescriptions()) {
            if (d instanceof ServiceDescription && interfaceName.equals(((ServiceDescription) d).getInterfaceClass())) {
                impl = d.getClassName();
                break;
            }
        }
        if (impl == null) {
            for (String[] pair : BUILT_IN_SERVICES) {
                if (pair[0].equals(interfaceName)) {
                    impl = pair[1];
                }
            }
        }
        Object service = impl == null ? null : newInstance(impl);
        if (service != null) {
            services.put(interfaceName, service);
        }
        return service;
    }

    private static Object newInstance(String className) {
        try {
            Class<?> cls = Class.forName(className);
            if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                return null;
            }
            return cls.newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, "cannot create " + className + ": " + e);
            return null;
        }
    }

    /** Starts the application declared under appId; an unknown id is logged and nothing starts. */
    public void startApp(String sourceAppId, String targetAppId, Bundle params) {
        for (MicroDescription<?> d : allDescriptions()) {
            if (d instanceof ApplicationDescription && targetAppId != null
                    && targetAppId.equals(((ApplicationDescription) d).getAppId())) {
                Object app = newInstance(d.getClassName());
                if (app instanceof MicroApplication) {
                    MicroApplication microApp = (MicroApplication) app;
                    synchronized (this) {
                        runningApps.add(microApp);
                    }
                    microApp.create(params);
                    microApp.start();
                    return;
                }
            }
        }
        Log.w(TAG, "no application for appId " + targetAppId + " (from " + sourceAppId + ")");
    }

    public synchronized void onAppDestroyed(MicroApplication app) {
        runningApps.remove(app);
    }

    public void startActivity(MicroApplication app, Intent intent) {
        Activity top = topActivity.get();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    public void startExtActivity(MicroApplication app, Intent intent) {
        startActivity(app, intent);
    }
}
