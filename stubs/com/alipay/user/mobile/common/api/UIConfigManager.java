// Stands in for Alipay account SDK's com.alipay.user.mobile.common.api.UIConfigManager: the host's UI overrides.
// None are configured here, so every lookup answers null and the bundled look is used.
package com.alipay.user.mobile.common.api;

import android.graphics.drawable.Drawable;

public class UIConfigManager {
    private static Drawable inputBackgroundLineFocused;

    public static Drawable getInputBackgroundLineFocused() {
        return inputBackgroundLineFocused;
    }
}
