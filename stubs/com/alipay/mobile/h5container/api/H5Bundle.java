// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5Bundle: start parameters of a page
// ("url" and display options).
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

public class H5Bundle {
    private Bundle params = new Bundle();

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params == null ? new Bundle() : params;
    }
}
