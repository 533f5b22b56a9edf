// Stands in for mPaaS scan engine's com.alipay.mobile.mascanengine.MaScanResult: a decoded code's text.
package com.alipay.mobile.mascanengine;

public class MaScanResult {
    public String text;
}
