/*
 * Describes one module entry: id, name, description, type, version, zip hash and URL, publish
 * time, the update and online-URL flags, and the online URL, all held as strings. Only a few
 * fields have accessors, and toString prints every field.
 */
package com.torderix.module.local;

import com.torderix.sdk.core.util.json.annotation.JsonName;

public class ModulePojo {

    private String moduleId;//	    string	模块ID
    private String name; // string 模块名称
    private String desc; // string 模块描述
    private String type; // string 模块类型
    private String version;// string 模块版本号
    /**
     * The JsonName annotation ties this field to the JSON key zipHash rather than to the field
     * name hash.
     */
    @JsonName(value = "zipHash")
    private String hash; // string 模块zip包的hash
    private String zipUrl; // string 模块zip包地址
    private String publishTime; //string	发布时间
    /**
     * Held as a string, not a boolean; toString labels this field and useOnlineUrl as
     * isForceUpdate and isUseOnlineUrl.
     */
    private String forceUpdate; // string	是否强制更新
    private String useOnlineUrl; //string	是否使用在线地址
    private String onlineUrl; //string	在线地址

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }


    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHash() {
        return hash;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    @Override
    public String toString() {
        return "ModulePojo{" +
                "moduleId='" + moduleId + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", hash='" + hash + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", isForceUpdate='" + forceUpdate + '\'' +
                ", isUseOnlineUrl='" + useOnlineUrl + '\'' +
                ", onlineUrl='" + onlineUrl + '\'' +
                '}';
    }
}
