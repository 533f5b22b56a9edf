/*
 * Adds the module to the version table before handing its converted version to the loader.
 */
package com.torderix.sdk.core.dynamic;

import com.torderix.core.loader.LoaderManager;
import com.torderix.module.local.ModulePojo;
import com.torderix.version.manager.VersionManager;

/**
 * 新下载的核心脚本：加入版本表并切换加载
 */
public class ModuleActivator {
    public static void activate(ModulePojo module) {
        VersionManager.getInstance().addModule(module);
        LoaderManager.getInstance().loadModule(VersionManager.toVersion(module));
    }
}
