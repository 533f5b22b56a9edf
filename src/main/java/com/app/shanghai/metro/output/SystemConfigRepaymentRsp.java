/*
 * Maps string keys to FinancialSupermarketModel entries, so Map.get yields null for any absent
 * key.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.Map;

public class SystemConfigRepaymentRsp extends ResponseData implements Serializable {
    public Map<String, FinancialSupermarketModel> data;
}
