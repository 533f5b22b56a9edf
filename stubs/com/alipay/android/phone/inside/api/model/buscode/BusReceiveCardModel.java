// Stands in for Alipay inside's com.alipay.android.phone.inside.api.model.buscode.BusReceiveCardModel: take a
// ride card.
package com.alipay.android.phone.inside.api.model.buscode;

import com.alipay.android.phone.inside.api.model.BaseModel;

public class BusReceiveCardModel extends BaseModel {
    private String cardType;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
