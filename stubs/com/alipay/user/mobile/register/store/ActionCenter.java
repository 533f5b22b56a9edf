// Stands in for Alipay account SDK's com.alipay.user.mobile.register.store.ActionCenter: holds the current
// registration state.
package com.alipay.user.mobile.register.store;

import com.alipay.user.mobile.register.model.State;

public class ActionCenter {
    private final State state;

    public ActionCenter(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
