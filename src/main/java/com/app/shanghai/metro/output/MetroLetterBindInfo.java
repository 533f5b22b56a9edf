/*
 * Holds binding and subscription state in public fields, each also readable through a getter that
 * returns it unchanged. Because the fields are public, direct access and the getters always see
 * the same value.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class MetroLetterBindInfo implements Serializable {
    public boolean all;
    public String lineAllInfo;
    public String lineList;
    public MetroLetterBindInfo.SubInfoBean subInfo;

    public boolean isAll() {
        return all;
    }

    public String getLineAllInfo() {
        return lineAllInfo;
    }

    public String getLineList() {
        return lineList;
    }

    public MetroLetterBindInfo.SubInfoBean getSubInfo() {
        return subInfo;
    }

    /**
     * Static nested, so it serializes without an outer instance, and its lineList is a separate
     * field from the outer one.
     */
    public static class SubInfoBean implements Serializable {
        public String email;
        public String isSubscription;
        public String lineList;
    }
}
