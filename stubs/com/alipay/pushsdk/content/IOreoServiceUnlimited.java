// Stands in for mPaaS push's com.alipay.pushsdk.content.IOreoServiceUnlimited: a service that also takes
// intents through its binder.
package com.alipay.pushsdk.content;

import android.content.Intent;

public interface IOreoServiceUnlimited {
    void onStartServiceFromBind(Intent intent);
}
