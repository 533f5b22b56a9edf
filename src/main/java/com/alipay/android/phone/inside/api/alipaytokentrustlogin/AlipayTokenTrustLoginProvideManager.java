/*
 * Holds one process-wide trust-login provider, which other code installs through setProvider. When
 * no provider is set, getProvider calls initProvider. initProvider loads a dispatcher helper class
 * by name, creates an instance and invokes its init method by reflection. getProvider then returns
 * whatever mProvider holds, which is non-null only after some caller has used setProvider.
 */
package com.alipay.android.phone.inside.api.alipaytokentrustlogin;

import com.alipay.android.phone.inside.log.api.LoggerFactory;

import java.lang.reflect.Method;

public class AlipayTokenTrustLoginProvideManager {
    private static final String TAG = "AlipayTokenTrustLoginProvideManager";
    private IAlipayTrustLoginProvider mProvider;
    private static AlipayTokenTrustLoginProvideManager mInstance;

    private AlipayTokenTrustLoginProvideManager() {
    }

    public static AlipayTokenTrustLoginProvideManager getInstance() {
        // The second null check inside the lock stops two threads that race past the first check
        // from both creating an instance.
        if (mInstance == null) {
            synchronized (AlipayTokenTrustLoginProvideManager.class) {
                if (mInstance == null) {
                    mInstance = new AlipayTokenTrustLoginProvideManager();
                }
            }
        }
        return mInstance;
    }

    private void initProvider() {
        try {
            LoggerFactory.f().b(TAG, "initProvider");
            ClassLoader cl = this.getClass().getClassLoader();
            Class clz = cl.loadClass("com.alipay.mypass.biz.dispatch.MYDispatcherHelper");
            Object object = clz.newInstance();
            Method m = clz.getMethod("init");
            m.setAccessible(true);
            m.invoke(object);
        } catch (Exception e) {
            LoggerFactory.f().b(TAG, new StringBuilder().append("initProvider error:").append(e.toString()).toString());
            e.printStackTrace();
        }
    }

    public IAlipayTrustLoginProvider getProvider() {
        if (mProvider == null) {
            // This runs again on every call until a provider is set.
            initProvider();
        }
        return mProvider;
    }

    public void setProvider(IAlipayTrustLoginProvider provider) {
        mProvider = provider;
    }
}
