/*
 * Fields have no setters; VersionChecker fills this object from the check response through
 * JsonUtils.fromJson.
 */
package com.torderix.sdk.core.dynamic.module.check;

import com.torderix.module.local.ModulePojo;

import java.util.List;

/**
 * 模块更新检查的结果
 */
public class CheckResult {
    private boolean success;
    private List<ModulePojo> modules;

    public boolean isSuccess() { return success; }
    public List<ModulePojo> getModules() { return modules; }

    @Override
    public String toString() {
        return "CheckResult{success=" + success + ", modules=" + modules + "}";
    }
}
