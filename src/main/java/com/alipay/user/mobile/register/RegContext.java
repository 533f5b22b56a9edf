package com.alipay.user.mobile.register;

import com.alipay.user.mobile.register.store.ActionCenter;

/**
 * The registration flow's shared state: the action center that holds the current step, or null
 * while no registration runs.
 */
public class RegContext {
    private static final RegContext INSTANCE = new RegContext();

    public ActionCenter actionCenter;

    public static RegContext getInstance() {
        return INSTANCE;
    }
}
