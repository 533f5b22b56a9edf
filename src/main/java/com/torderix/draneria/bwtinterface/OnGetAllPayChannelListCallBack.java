/*
 * Receives the full pay-channel list on success, or an error code and message.
 */
package com.torderix.draneria.bwtinterface;

import com.torderix.draneria.entity.PayChannelEntity;

import java.util.List;

public interface OnGetAllPayChannelListCallBack {
    void success(List<PayChannelEntity> list);

    void error(String code, String message);
}
