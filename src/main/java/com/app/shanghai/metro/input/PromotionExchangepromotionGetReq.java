/*
 * Holds a coupon exchange request; its only field, promotionCode, is kept as given.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 兑换优惠券 (travel.promotion.exchangePromotion.get).
 */
public class PromotionExchangepromotionGetReq {

    public String promotionCode;

    public PromotionExchangepromotionGetReq() {
    }

    public PromotionExchangepromotionGetReq(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
