/*
 * Serializable coupon record that also serves as a multi-type list item: itemType holds the view
 * type that the adapter library reads through getItemType, while the other fields describe the
 * coupon, its validity times and its links.
 */
package com.app.shanghai.metro.output;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class UserCoupon implements Serializable, MultiItemEntity {
    public long activeTime;
    public String businessName;
    public String couponCode;
    public String defrayAmount;
    public float discountPercent;
    public long expiryTime;
    public String grantType;
    public String imgUrl;
    public String infoLink;
    public String infoLinkType;
    public int itemType;
    public String linkType;
    public String linkUrl;
    public String maxPrizeAmount;
    public String prizeAmount;
    public String prizeDesc;
    public String prizeName;
    public String prizeType;
    public String sponsors;
    public String useIntroduce;

    /**
     * Returns the stored itemType unchanged; an adapter with several layouts uses this value to
     * choose one.
     */
    public int getItemType() {
        return itemType;
    }
}
