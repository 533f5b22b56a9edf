/*
 * Supplies preset mini-program package information to the Nebula H5 container. getH5PresetPkg
 * fills one H5PresetInfo for the common-resource app ID, stores it in a public map, and returns a
 * package pointing at the nebulaPreset directory. Each other provider method returns null.
 */
package com.app.shanghai.metro.h5;

import com.alipay.mobile.nebula.appcenter.H5PresetInfo;
import com.alipay.mobile.nebula.appcenter.H5PresetPkg;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class H5AppCenterPresetProviderImpl implements H5AppCenterPresetProvider {

    /**
     * Built with File.separator, so on Android it is "nebulaPreset/".
     */
    private static final String NEBULA_APPS_PRE_INSTALL = "nebulaPreset" + File.separator;

    /**
     * Each call to getH5PresetPkg puts under the same key, replacing the earlier entry rather than
     * adding one.
     */
    public final Map<String, H5PresetInfo> NEBULA_LOCAL_PACKAGE_APP_IDS = new HashMap<>();

    /**
     * 预置小程序包信息
     */
    @Override
    public H5PresetPkg getH5PresetPkg() {
        H5PresetInfo presetInfo = new H5PresetInfo();
        // TINY_COMMON_APP is declared lower down but is an instance field, so it is already set
        // when this method runs.
        presetInfo.appId = TINY_COMMON_APP;
        presetInfo.version = "1.1.1.0";
        // The download location is fixed in code, so changing it requires a rebuild.
        String url = "http://203.0.113.10/C4475C2071614-sit/66666692/1.0.0.1_all/nebula/66666692_1.0.0.1.amr";
        presetInfo.downloadUrl = url;
        NEBULA_LOCAL_PACKAGE_APP_IDS.put(TINY_COMMON_APP, presetInfo);
        H5PresetPkg presetPkg = new H5PresetPkg();
        presetPkg.setPreSetInfo(NEBULA_LOCAL_PACKAGE_APP_IDS);
        presetPkg.setPresetPath(NEBULA_APPS_PRE_INSTALL);
        return presetPkg;
    }

    /**
     * 公共资源的AppId
     */
    private String TINY_COMMON_APP = "66666692";

    @Override
    public String getTinyCommonApp() {
        return TINY_COMMON_APP;
    }

    /**
     * These four methods return null, so no common resource list, degradable app set or preset
     * info stream is supplied from this class.
     */
    @Override
    public Set<String> getCommonResourceAppList() {
        return null;
    }

    @Override
    public Set<String> getEnableDegradeApp() {
        return null;
    }

    @Override
    public InputStream getPresetAppInfo() {
        return null;
    }

    @Override
    public InputStream getPresetAppInfoObject() {
        return null;
    }
}
