/*
 * Pairs an item id with a shop id, set in that order by the two-argument constructor; both stay
 * null otherwise.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取优惠申请项 (travel.discount.apply.item.get).
 */
public class GetDiscountApplyItem {

    public String itemId;
    public String shopId;

    public GetDiscountApplyItem() {
    }

    public GetDiscountApplyItem(String itemId, String shopId) {
        this.itemId = itemId;
        this.shopId = shopId;
    }
}
