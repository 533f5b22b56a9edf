/*
 * Six string fields, status and order type included, so any state comparison on them is textual.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TInvoiceInfoModel implements Serializable {
    public String applyStatus;
    public String id;
    public String orderType;
    public String payeeRegisterName;
    public String previewImageUrl;
    public String travelFlowNumber;
}
