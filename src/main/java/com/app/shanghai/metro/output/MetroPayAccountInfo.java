/*
 * Every amount here is a String, so any arithmetic needs parsing first, and accountState is text
 * too.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class MetroPayAccountInfo implements Serializable {
    public String accountBalance;
    public String accountState;
    public String markertingAmount;
    public String pledgeAmount;
    public String thirdCardId;
}
