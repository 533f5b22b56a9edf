/*
 * Holds the subcategory request; its single categoryId string is stored as given.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.receivethings.getSubCategory.
 */
public class ReceivethingsGetallsubcategoryGetReq {

    public String categoryId;

    public ReceivethingsGetallsubcategoryGetReq() {
    }

    public ReceivethingsGetallsubcategoryGetReq(String categoryId) {
        this.categoryId = categoryId;
    }
}
