/*
 * Only delegates to VersionManager's init; each call runs init again.
 */
package com.torderix.sdk.core.dynamic;

import com.torderix.version.manager.VersionManager;

/**
 * 核心脚本的版本表：第一次用到时从本地模块库读入
 */
public class CoreLoader {
    public static void load() {
        VersionManager.getInstance().init();
    }
}
