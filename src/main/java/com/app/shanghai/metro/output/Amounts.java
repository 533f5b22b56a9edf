/*
 * Holds one serializable amount option. The money values are strings, and enabledFlag is a boolean
 * that defaults to false when it is not set.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class Amounts implements Serializable {
    public String amount;
    public String amountPayable;
    public String configDesc;
    public String configId;
    public String configTitle;
    public String depositDiscountLabel;
    public String depositDiscountLabelPosition;
    public String depositLabel;
    public boolean enabledFlag;
}
