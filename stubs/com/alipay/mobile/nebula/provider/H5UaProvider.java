// Stands in for mPaaS nebula's com.alipay.mobile.nebula.provider.H5UaProvider: turns the default user agent
// into the one the pages see.
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {
    String getUa(String defaultUa);
}
