/*
 * Turns the CORE modules held by ModulesManager into VersionPojo entries whose entry page is
 * index.html in each module directory. getVersions runs toVersion over every module, and
 * computeHash gives the MD5 of that same index.html.
 */
package com.torderix.sdk.core.dynamic.repository;

import com.torderix.core.module.ModulesManager;
import com.torderix.module.local.LocalModule;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.sdk.core.util.FileUtil2;
import com.torderix.version.model.VersionPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地核心脚本版本
 */
public class LocalModuleRepository {
    private static final LocalModuleRepository INSTANCE = new LocalModuleRepository();

    public static LocalModuleRepository getInstance() {
        return INSTANCE;
    }

    /** 本地模块转版本：入口页为目录下的 index.html */
    public static VersionPojo toVersion(LocalModule module) {
        if (module == null || module.getPath() == null) {
            return null;
        }
        String hash = null;
        try {
            // hashCode is read by serializing the module to JSON; a missing key or any failure
            // leaves hash null.
            hash = new org.json.JSONObject(com.torderix.sdk.core.util.JsonUtils.toJson(module)).optString("hashCode", null);
        } catch (Exception ignored) {
        }
        // A slash is added only when it is missing, so both "…/core/1.0" and "…/core/1.0/" give
        // "…/core/1.0/index.html".
        String path = module.getPath().endsWith("/") ? module.getPath() : module.getPath() + "/";
        VersionPojo version = new VersionPojo(module.getVersion(), path + "index.html", hash, null);
        version.setSource(new UpdateSource(path));
        return version;
    }

    /** 目录下 index.html 的 MD5 */
    public static String computeHash(UpdateSource source) {
        return FileUtil2.md5(new File(source.getPath(), "index.html"));
    }

    public ArrayList<VersionPojo> getVersions() {
        ArrayList<VersionPojo> list = new ArrayList<>();
        List<LocalModule> modules = ModulesManager.getInstance().getModules(ModuleType.CORE);
        if (modules != null) {
            for (LocalModule m : modules) {
                VersionPojo v = toVersion(m);
                // Modules without a path are skipped, and an absent module list yields an empty
                // list rather than null.
                if (v != null) {
                    list.add(v);
                }
            }
        }
        return list;
    }
}
