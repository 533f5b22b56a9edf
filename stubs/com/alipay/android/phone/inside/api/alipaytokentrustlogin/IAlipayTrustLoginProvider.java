// Stands in for Alipay inside's ...api.alipaytokentrustlogin.IAlipayTrustLoginProvider: the host's provider of
// trusted Alipay sign-in; no provider is set in this app.
package com.alipay.android.phone.inside.api.alipaytokentrustlogin;

public interface IAlipayTrustLoginProvider {
}
