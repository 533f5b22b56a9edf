/*
 * One discount item: shop and item ids and names, prices, discount, distance and condition, all as
 * strings, so any arithmetic needs parsing first.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class Discount implements Serializable {
    public String applyCondition;
    public String discount;
    public String distance;
    public String imageUrl;
    public String itemId;
    public String itemName;
    public String originalPrice;
    public String price;
    public String shopId;
    public String type;
}
