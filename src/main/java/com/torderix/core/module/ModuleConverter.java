/*
 * Converts version records and local module records into ModulePojo objects for reporting.
 */
package com.torderix.core.module;

import com.torderix.module.local.LocalModule;
import com.torderix.module.local.ModulePojo;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.version.model.VersionPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地版本转成上报用的模块描述
 */
public class ModuleConverter {
    public static ModulePojo toModulePojo(VersionPojo version) {
        // A null version gives null rather than an empty module, and only the version field is
        // copied.
        if (version == null) {
            return null;
        }
        ModulePojo module = new ModulePojo();
        module.setVersion(version.getVersion());
        return module;
    }

    public static List<ModulePojo> toModulePojos(List<LocalModule> modules) {
        List<ModulePojo> list = new ArrayList<>();
        if (modules != null) {
            for (LocalModule m : modules) {
                if (m != null) {
                    // Converts by a JSON round trip rather than field by field. Null entries are
                    // skipped, and a null list gives an empty one.
                    list.add(JsonUtils.fromJson(JsonUtils.toJson(m), ModulePojo.class));
                }
            }
        }
        return list;
    }
}
