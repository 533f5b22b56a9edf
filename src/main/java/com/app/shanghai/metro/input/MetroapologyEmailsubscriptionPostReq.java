/*
 * Holds an email with a subscription flag and a line list. The one-argument constructor sets only
 * the email, and the three-argument one sets all three.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metroApology.emailSubscription.
 */
public class MetroapologyEmailsubscriptionPostReq {

    public String email;

    public MetroapologyEmailsubscriptionPostReq() {
    }

    public MetroapologyEmailsubscriptionPostReq(String email) {
        this.email = email;
    }
    /**
     * These are ordinary instance fields even though they sit below a constructor, so they stay
     * null when only the email is given.
     */
    public String isSubscription;
    public String lineList;

    public MetroapologyEmailsubscriptionPostReq(String email, String isSubscription, String lineList) {
        this.email = email;
        this.isSubscription = isSubscription;
        this.lineList = lineList;
    }
}
