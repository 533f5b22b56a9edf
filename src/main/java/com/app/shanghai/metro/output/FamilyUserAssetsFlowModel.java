package com.app.shanghai.metro.output;

/**
 * A family card bill: a wallet bill (the bill detail screen takes it as one) with the family
 * list's own fields.
 */
public class FamilyUserAssetsFlowModel extends UserAssetsFlowModel {
    public String orderDet;
    public String tradeState;
}
