/*
 * Maps page member ids to user ids in a private preferences file keyed by member id.
 */
package com.torderix.lib.core.util;

import android.content.Context;

import com.torderix.go.go.AppContext;

/**
 * 页面会员号与乘车码用户号的对应
 */
public class UserIdMapper {
    private static final UserIdMapper INSTANCE = new UserIdMapper();
    private static final String PREFS = "torderix_user_map";

    public static UserIdMapper getInstance() {
        return INSTANCE;
    }

    public void saveMapping(String memberId, String userId) {
        Context c = AppContext.get();
        // Without a context or with a null memberId nothing is saved; a null userId removes the
        // mapping.
        if (c != null && memberId != null) {
            c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(memberId, userId).apply();
        }
    }

    public String getUserId(String memberId) {
        Context c = AppContext.get();
        // Gives null when there is no context, no memberId or no stored mapping.
        return c == null || memberId == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(memberId, null);
    }
}
