/*
 * Four string fields describe one list entry, and all start as null.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class LossQueryListItem implements Serializable {
    public String id;
    public String orderNo;
    public String status;
    public String time;
}
