// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.common.VerifyType.
package com.alipay.mobile.verifyidentity.common;

public enum VerifyType {
    TOKEN, VERIFYID, FAST_DIRECT, FAST_INIT, VERIFY
}
