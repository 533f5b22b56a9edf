// Stands in for mPaaS framework's com.alipay.mobile.framework.msg.BroadcastReceiverDescription: receiver and its actions.
package com.alipay.mobile.framework.msg;

import com.alipay.mobile.framework.MicroDescription;

public class BroadcastReceiverDescription extends MicroDescription<BroadcastReceiverDescription> {
    private String[] msgCode;

    public BroadcastReceiverDescription setMsgCode(String[] msgCode) {
        this.msgCode = msgCode;
        return this;
    }
}
