// Stand-in for the JD Pay SDK's screen (com.jdpaysdk.author), not served by Maven Central:
// JD Pay can't be reached from this build, so it returns at once (result code 1024) with
// jdpay_Result {"payStatus":"JDP_PAY_FAIL"} (unpaid).
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(JDPayAuthor.JDPAY_RESULT, "{\"payStatus\":\"JDP_PAY_FAIL\",\"errorCode\":\"JD_NOT_AVAILABLE\"}");
        setResult(JDPayAuthor.JDPAY_RESULT_CODE, result);
        finish();
    }
}
