/*
 * Holds what a metro pay trade is created with.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.metroTradeCreate.post.
 */
public class CreateMetroPayTrade {

    public String tradeType;
    /**
     * The amount travels as text, not a number, so its format is up to the caller.
     */
    public String amount;
    public String payChannel;

    public CreateMetroPayTrade() {
    }

    public CreateMetroPayTrade(String tradeType, String amount, String payChannel) {
        this.tradeType = tradeType;
        this.amount = amount;
        this.payChannel = payChannel;
    }
}
