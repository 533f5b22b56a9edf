// Stands in for mPaaS framework's com.alipay.mobile.framework.app.ActivityApplication: an application whose
// work is done by activities it starts.
package com.alipay.mobile.framework.app;

public abstract class ActivityApplication extends MicroApplication {
}
