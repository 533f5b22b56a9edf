// Stands in for Alipay inside's com.alipay.android.phone.inside.api.model.buscode.BusAuthModel: authorise ride
// codes.
package com.alipay.android.phone.inside.api.model.buscode;

import com.alipay.android.phone.inside.api.model.BaseModel;

public class BusAuthModel extends BaseModel {
    private String authBizData;
    private String pushDeviceId;

    public void setAuthBizData(String authBizData) {
        this.authBizData = authBizData;
    }

    public void setPushDeviceId(String pushDeviceId) {
        this.pushDeviceId = pushDeviceId;
    }
}
