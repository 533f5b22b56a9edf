// Stands in for mPaaS nebula's com.alipay.mobile.nebula.util.H5Utils: service lookup through the framework.
package com.alipay.mobile.nebula.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class H5Utils {
    @SuppressWarnings("unchecked")
    public static <T> T findServiceByInterface(String interfaceName) {
        return (T) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(interfaceName);
    }
}
