/*
 * Carries a make-up order to the server. BRTReplacementTicket fills the nested order, copies its
 * flag to the outer transFlag and sets sign from the signed request parameters. Holds only fields
 * and accessors, and nothing here checks the values.
 */
package com.quavevo.xmbrtlib.bean;

/**
 * A replacement-ticket order as posted to the server: the order and its signatures.
 */
public class OrderDtoBean {
    /**
     * The passage itself; the outer fields travel beside it.
     */
    private OrderDTO orderDTO;
    private String ticketSign;
    /**
     * The make-up code keeps this equal to orderDTO's transFlag by copying it after filling the
     * order.
     */
    private String transFlag;
    /**
     * Signature over userId, siteId, time and transFlag, computed before posting.
     */
    private String sign;

    public OrderDTO getOrderDTO() {
        return orderDTO;
    }

    public void setOrderDTO(OrderDTO orderDTO) {
        this.orderDTO = orderDTO;
    }

    public String getTicketSign() {
        return ticketSign;
    }

    public void setTicketSign(String ticketSign) {
        this.ticketSign = ticketSign;
    }

    public String getTransFlag() {
        return transFlag;
    }

    public void setTransFlag(String transFlag) {
        this.transFlag = transFlag;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /** the made-up passage: sites, times (Unix seconds), amounts and the rider */
    public static class OrderDTO {
        /**
         * Taken from the key factor's city code.
         */
        private String area;
        /**
         * Set from XMBRTLib's BLE MAC, the hex address that is also advertised to the gate.
         */
        private String bluetoothAddr;
        private int consumptionNum;
        private String consumptionSign;
        /**
         * Set, together with enterTime, for a make-up done outside a station; an exit make-up
         * leaves these at null and 0.
         */
        private String enterSite;
        /**
         * Unix seconds as an int, the same value that is signed and later saved as hex.
         */
        private int enterTime;
        /**
         * Set, together with exitTime, for a make-up done inside a station; an entry make-up
         * leaves these unset.
         */
        private String exitSite;
        private int exitTime;
        /**
         * From the key factor's business code.
         */
        private String industry;
        /**
         * 1 on the make-up orders BRTReplacementTicket builds.
         */
        private int makeUpFlag;
        private String qrcodeNum;
        private int thisFee;
        private String thisSum;
        /**
         * "41" for an entry make-up and "81" for an exit; the stored transaction takes the same
         * flag.
         */
        private String transFlag;
        private String userId;
        /**
         * The key factor's token.
         */
        private String userToken;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBluetoothAddr() {
            return bluetoothAddr;
        }

        public void setBluetoothAddr(String bluetoothAddr) {
            this.bluetoothAddr = bluetoothAddr;
        }

        public int getConsumptionNum() {
            return consumptionNum;
        }

        public void setConsumptionNum(int consumptionNum) {
            this.consumptionNum = consumptionNum;
        }

        public String getConsumptionSign() {
            return consumptionSign;
        }

        public void setConsumptionSign(String consumptionSign) {
            this.consumptionSign = consumptionSign;
        }

        public String getEnterSite() {
            return enterSite;
        }

        public void setEnterSite(String enterSite) {
            this.enterSite = enterSite;
        }

        public int getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(int enterTime) {
            this.enterTime = enterTime;
        }

        public String getExitSite() {
            return exitSite;
        }

        public void setExitSite(String exitSite) {
            this.exitSite = exitSite;
        }

        public int getExitTime() {
            return exitTime;
        }

        public void setExitTime(int exitTime) {
            this.exitTime = exitTime;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public int getMakeUpFlag() {
            return makeUpFlag;
        }

        public void setMakeUpFlag(int makeUpFlag) {
            this.makeUpFlag = makeUpFlag;
        }

        public String getQrcodeNum() {
            return qrcodeNum;
        }

        public void setQrcodeNum(String qrcodeNum) {
            this.qrcodeNum = qrcodeNum;
        }

        public int getThisFee() {
            return thisFee;
        }

        public void setThisFee(int thisFee) {
            this.thisFee = thisFee;
        }

        public String getThisSum() {
            return thisSum;
        }

        public void setThisSum(String thisSum) {
            this.thisSum = thisSum;
        }

        public String getTransFlag() {
            return transFlag;
        }

        public void setTransFlag(String transFlag) {
            this.transFlag = transFlag;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
