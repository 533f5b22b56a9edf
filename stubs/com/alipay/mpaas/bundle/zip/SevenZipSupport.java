// Stands in for mPaaS bundle's com.alipay.mpaas.bundle.zip.SevenZipSupport: whether 7z entries can be handled.
package com.alipay.mpaas.bundle.zip;

public interface SevenZipSupport {
    boolean isSupported();
}
