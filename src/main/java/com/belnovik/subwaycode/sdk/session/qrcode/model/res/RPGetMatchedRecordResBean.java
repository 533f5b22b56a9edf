/*
 * Holds one billed trip as fifteen fields, fourteen Strings and one Integer, each with a getter
 * and setter. Nothing is parsed, checked or derived in between. Fields start null and keep
 * whatever their setter last received, so a caller must treat each one as possibly absent. String
 * and Integer are both serializable, so a record can go whole through Java serialization.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * A matched (billed) trip with its payment and refund state.
 */
public class RPGetMatchedRecordResBean implements java.io.Serializable {
    /**
     * Amounts are held as text, so summing or comparing them means parsing them first; this class
     * does no arithmetic.
     */
    private String actualPrice;
    private String endStation;
    private String entryMillis;
    private String excessFare;
    private String exitHashValue;
    private String exitMillis;
    private String payChannelType;
    private String paymentStatus;
    /**
     * Unlike refundStatus this is a String, so its format depends entirely on whoever sets it.
     */
    private String refundAt;
    /**
     * The only field that is not a String. As a boxed Integer it can be null, and unboxing it
     * straight into an int would throw NullPointerException.
     */
    private Integer refundStatus;
    private String refundTotalAmount;
    private String startStation;
    private String ticketType;
    private String transAmount;
    private String travelStatus;

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getEntryMillis() {
        return entryMillis;
    }

    public void setEntryMillis(String entryMillis) {
        this.entryMillis = entryMillis;
    }

    public String getExcessFare() {
        return excessFare;
    }

    public void setExcessFare(String excessFare) {
        this.excessFare = excessFare;
    }

    public String getExitHashValue() {
        return exitHashValue;
    }

    public void setExitHashValue(String exitHashValue) {
        this.exitHashValue = exitHashValue;
    }

    public String getExitMillis() {
        return exitMillis;
    }

    public void setExitMillis(String exitMillis) {
        this.exitMillis = exitMillis;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getRefundAt() {
        return refundAt;
    }

    public void setRefundAt(String refundAt) {
        this.refundAt = refundAt;
    }

    /**
     * Returns the Integer itself, null included, so compare it with equals or check it for null
     * before unboxing.
     */
    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public void setRefundTotalAmount(String refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTravelStatus() {
        return travelStatus;
    }

    /**
     * Like every setter here, this stores the argument as given, including null and empty text.
     */
    public void setTravelStatus(String travelStatus) {
        this.travelStatus = travelStatus;
    }
}
