// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider:
// the host's data for the verification engine.
package com.alipay.mobile.verifyidentity.dataprovider;

public interface AppDataProvider {
}
