/*
 * Pay-channel list callback; error defaults to a no-op, so only success must be implemented.
 */
package com.torderix.draneria.bwtinterface;

import com.torderix.draneria.entity.PayChannelEntity;

import java.util.List;

public interface OnGetPayChannelListCallBack {
    void success(List<PayChannelEntity> list);

    default void error(String code, String message) {
    }
}
