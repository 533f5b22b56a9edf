/*
 * Names three dynamic module types and maps a ModulePojo to its type and its paths on disk.
 * fromModule reads the module's type through a JSON round-trip and matches it against each
 * constant's name. getModulePath and toLocalModule then build paths under that type's directory
 * and return null when the type is unknown or there is no app context.
 */
package com.torderix.sdk.core.dynamic.type;

import com.torderix.go.go.AppContext;
import com.torderix.module.local.LocalModule;
import com.torderix.module.local.ModulePojo;
import com.torderix.sdk.core.util.JsonUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * 动态模块类型：核心脚本、H5 页面、生码脚本。本地目录在 files/torderix/类型名 下
 */
public enum ModuleType {
    CORE("core"),
    H5("h5"),
    GENCODE("gencode");

    private final String name;

    ModuleType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same string as getName.
     */
    public String getType() {
        return name;
    }

    public String getPath() {
        // Without an app context there is no files directory, so callers get null.
        if (AppContext.get() == null) {
            return null;
        }
        return new File(new File(AppContext.get().getFilesDir(), "torderix"), name).getAbsolutePath();
    }

    private static String typeOf(ModulePojo module) {
        try {
            return new JSONObject(JsonUtils.toJson(module)).optString("type", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** 按模块的 type 字段；不认识的类型为 null */
    public static ModuleType fromModule(ModulePojo module) {
        if (module == null) {
            return null;
        }
        String type = typeOf(module);
        for (ModuleType t : values()) {
            // Matching ignores case, so "H5" and "h5" both give H5.
            if (t.name.equalsIgnoreCase(type)) {
                return t;
            }
        }
        return null;
    }

    /** 下载后的压缩包：类型目录/版本号.zip */
    public static String getModulePath(ModulePojo module) {
        ModuleType type = fromModule(module);
        if (type == null || type.getPath() == null) {
            return null;
        }
        // Example: a core module at version 1.2.0 gives <files>/torderix/core/1.2.0.zip.
        return type.getPath() + File.separator + module.getVersion() + ".zip";
    }

    /** 解压后的本地模块：类型目录/版本号/ */
    public static LocalModule toLocalModule(ModulePojo module) {
        ModuleType type = fromModule(module);
        if (type == null || type.getPath() == null) {
            return null;
        }
        // Fields are copied through a JSON round-trip before the type and the directory path,
        // which ends with a separator, are set.
        LocalModule local = JsonUtils.fromJson(JsonUtils.toJson(module), LocalModule.class);
        local.setModuleType(type);
        local.setPath(type.getPath() + File.separator + module.getVersion() + File.separator);
        return local;
    }
}
