package com.app.shanghai.metro.input;

/**
 * A discount query: either the nearby shops of a category (category, longitude, latitude,
 * distance) or one item's offers (item, shop, page).
 */
public class GetDiscountGetReq {

    public String shopCategory;
    public String longitude;
    public String latitude;
    public String distance;
    public String itemId;
    public String shopId;
    public String pageNo;
    public String pageSize;
}
