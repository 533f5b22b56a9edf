// Stands in for Alipay inside's com.alipay.android.phone.inside.api.model.buscode.BusGenModel: make a ride code.
package com.alipay.android.phone.inside.api.model.buscode;

import com.alipay.android.phone.inside.api.model.BaseModel;

public class BusGenModel extends BaseModel {
    private String cardType;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
