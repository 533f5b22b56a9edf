// Stands in for DexPatch's com.alipay.dexpatch.DexPatchManager: hands out the application context (no patching).
package com.alipay.dexpatch;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class DexPatchManager {
    private static final DexPatchManager INSTANCE = new DexPatchManager();

    public static DexPatchManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }
}
