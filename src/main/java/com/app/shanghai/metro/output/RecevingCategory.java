/*
 * Category and categorySub ids and names sit side by side as plain strings, and all are null by
 * default.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class RecevingCategory implements Serializable {
    public String categoryDetail;
    public String categoryId;
    public String categoryName;
    public String categorySubId;
    public String categorySubName;
}
