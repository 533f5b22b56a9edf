/*
 * Holds a locally stored module's version, hash, publish date, path and type. Only path and type
 * have setters here, and toString prints all five fields under the name LocalModulePojo.
 */
package com.torderix.module.local;

import com.torderix.sdk.core.dynamic.type.ModuleType;

public class LocalModule {

    private String version;
    private String hashCode;
    private String publishDate;
    private String path;
    private ModuleType moduleType;

    public String getVersion() {
        return version;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public String toString() {
        return "LocalModulePojo{" +
                "version='" + version + '\'' +
                ", hashCode='" + hashCode + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", path='" + path + '\'' +
                ", moduleType=" + moduleType +
                '}';
    }
}
