/*
 * Invoice title detail response: registered name, number and address, telephone, and bank name and
 * account, all as strings.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class InvoiceTitleDetailResp extends ResponseData implements Serializable {
    public String bankAccount;
    public String bankName;
    public String registerAddress;
    public String registerName;
    public String registerNo;
    public String telephone;
}
