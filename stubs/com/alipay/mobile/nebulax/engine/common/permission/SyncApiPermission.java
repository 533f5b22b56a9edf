// Stands in for mPaaS NebulaX's ...engine.common.permission.SyncApiPermission: whether an allow-list entry
// covers an action ("*" ends a prefix pattern).
package com.alipay.mobile.nebulax.engine.common.permission;

public class SyncApiPermission {
    public static boolean matches(String pattern, String action) {
        if (pattern == null || action == null) {
            return false;
        }
        if (pattern.endsWith("*")) {
            return action.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        return pattern.equals(action);
    }
}
