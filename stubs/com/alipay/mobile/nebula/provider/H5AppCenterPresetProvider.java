// Stands in for mPaaS nebula's com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider: preset offline
// packages a host ships.
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.appcenter.H5PresetPkg;

import java.io.InputStream;
import java.util.Set;

public interface H5AppCenterPresetProvider {
    H5PresetPkg getH5PresetPkg();

    String getTinyCommonApp();

    Set<String> getCommonResourceAppList();

    Set<String> getEnableDegradeApp();

    InputStream getPresetAppInfo();

    InputStream getPresetAppInfoObject();
}
