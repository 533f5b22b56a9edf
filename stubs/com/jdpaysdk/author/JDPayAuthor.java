// Stand-in for the JD Pay SDK (com.jdpaysdk.author), not served by Maven Central: payment and account
// opening open the stand-in AuthorActivity, which answers unpaid.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;

public class JDPayAuthor {
    public static final String JDPAY_RESULT = "jdpay_Result";
    public static final int JDPAY_RESULT_CODE = 1024;
    public static final int JDPAY_REQUEST_CODE = 100;

    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        Intent intent = new Intent(activity, AuthorActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("merchant", merchant);
        intent.putExtra("appId", appId);
        activity.startActivityForResult(intent, JDPAY_REQUEST_CODE);
    }

    public void openAccount(Activity activity, String merchant, String appId, String bizType, String bizParam) {
        Intent intent = new Intent(activity, AuthorActivity.class);
        intent.putExtra("merchant", merchant);
        intent.putExtra("appId", appId);
        intent.putExtra("bizType", bizType);
        activity.startActivityForResult(intent, JDPAY_REQUEST_CODE);
    }
}
