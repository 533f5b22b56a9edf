package com.app.shanghai.metro.output;

import java.io.Serializable;

public class FamilyUserAssetsFlowModel implements Serializable {
    public String assetsFlowId;
    public String orderDet;
    public String orderTitle;
    public String orderType;
    public Long payAmount;
    public String payDate;
    public String tradeState;
}
