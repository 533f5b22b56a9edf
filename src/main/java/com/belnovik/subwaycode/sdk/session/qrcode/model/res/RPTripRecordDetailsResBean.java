/*
 * Holds one trip's details in a serializable bean filled by setters and read by getters. Every
 * value, prices and times included, is kept as text, so callers parse it before any arithmetic or
 * comparison, and each field stays null until set.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

import java.util.List;

/**
 * The details of one trip: stations, times, prices and discounts.
 */
public class RPTripRecordDetailsResBean implements java.io.Serializable {
    /**
     * Kept apart from ticketPrice and the discount amounts; nothing here computes one from the
     * others, so all three figures are taken as the server gives them.
     */
    private String actualPrice;
    /**
     * Null until set; each entry holds only an amount string, so a discount total needs parsing
     * and summing by the caller.
     */
    private List<DiscountDetailsRecord> discountDetailsRecordList;
    private String endStation;
    private String exitAdditionHashValue;
    private String exitMillis;
    private String exitTicketAmount;
    private String exitTicketNumber;
    private String paymentAt;
    private String ticketPrice;

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public List<DiscountDetailsRecord> getDiscountDetailsRecordList() {
        // Returns the stored list itself, not a copy, so a caller that edits it changes this bean.
        return discountDetailsRecordList;
    }

    public void setDiscountDetailsRecordList(List<DiscountDetailsRecord> discountDetailsRecordList) {
        this.discountDetailsRecordList = discountDetailsRecordList;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getExitAdditionHashValue() {
        return exitAdditionHashValue;
    }

    public void setExitAdditionHashValue(String exitAdditionHashValue) {
        this.exitAdditionHashValue = exitAdditionHashValue;
    }

    public String getExitMillis() {
        return exitMillis;
    }

    public void setExitMillis(String exitMillis) {
        this.exitMillis = exitMillis;
    }

    public String getExitTicketAmount() {
        return exitTicketAmount;
    }

    public void setExitTicketAmount(String exitTicketAmount) {
        this.exitTicketAmount = exitTicketAmount;
    }

    public String getExitTicketNumber() {
        return exitTicketNumber;
    }

    public void setExitTicketNumber(String exitTicketNumber) {
        this.exitTicketNumber = exitTicketNumber;
    }

    public String getPaymentAt() {
        return paymentAt;
    }

    public void setPaymentAt(String paymentAt) {
        this.paymentAt = paymentAt;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    /** one discount applied to the trip */
    public static class DiscountDetailsRecord implements java.io.Serializable {
        /**
         * The nested class is static, so it holds no reference to an outer bean and serializes on
         * its own as a list element.
         */
        private String discountAmount;

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }
    }
}
