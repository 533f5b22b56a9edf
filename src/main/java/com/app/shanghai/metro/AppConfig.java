package com.app.shanghai.metro;

/**
 * The app's settings for the services it talks to: the city ride-code platforms (domain, app id,
 * keys, scope; the Test values for their test environments), the card ids of the cities'
 * wallets and UnionPay's ids. This build talks to the backend stand-in on this machine, so the
 * domains point there and the ids are this build's own.
 */
public class AppConfig {

    /** The backend: the setting metro.backend.url, as the RPC client reads it (this machine by default). */
    public static final String Domain = System.getProperty("metro.backend.url", "http://127.0.0.1:8765");
    public static final String DomainTest = "http://127.0.0.1:8765";

    public static final String Appid = "metro-app";
    public static final String AppidTest = "metro-app-test";
    public static final String AppidTestCQ = "metro-app-test-cq";
    public static final String ApiKey = "metro-api-key";
    public static final String ApiKeyTest = "metro-api-key-test";
    public static final String PlatPublicKey = "metro-plat-public-key";
    public static final String PlatPublicKeyTest = "metro-plat-public-key-test";
    public static final String PlatPublicKeyTestCQ = "metro-plat-public-key-test-cq";
    public static final String ServiceScope = "metro.ride";
    public static final String ServiceScopeTest = "metro.ride.test";

    public static final String gzAppId = "metro-gz-app";
    public static final String gzAppIdTest = "metro-gz-app-test";
    public static final String gzAppSecret = "metro-gz-secret";
    public static final String gzAppSecretTest = "metro-gz-secret-test";
    public static final String gzPartnerId = "metro-gz-partner";
    public static final String gzPartnerIdTest = "metro-gz-partner-test";

    public static final String cqCardId = "cq-card";
    public static final String cqCardIdTest = "cq-card-test";
    public static final String czCardId = "cz-card";
    public static final String czCardIdTest = "cz-card-test";
    public static final String dlCardIdTest = "dl-card-test";
    public static final String szCardId = "sz-card";
    public static final String szCardIdTest = "sz-card-test";
    public static final String wxCardId = "wx-card";
    public static final String wxCardIdTest = "wx-card-test";

    public static final String unionPayId = "metro-unionpay";
    public static final String unionPlainId = "metro-unionpay-plain";

    /** Where the pictures of a suggestion are fetched: this prefix plus the image id. */
    public static final String SUGGEST_IMAGE_URL = Domain + "/suggestion/image/";

    /** The card-pack switch of the backend's configuration ("on" shows the card pack). */
    private static volatile String sCouponPackstatus = "";

    public static String getCouponPackstatus() {
        return sCouponPackstatus;
    }

    public static void setCouponPackstatus(String status) {
        sCouponPackstatus = status == null ? "" : status;
    }
}
