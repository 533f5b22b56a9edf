// Stands in for mPaaS framework's com.alipay.mobile.framework.app.ui.BaseFragmentActivity: base activity of
// bundle screens (an AppCompat activity here, so the app's own base activity can extend it).
package com.alipay.mobile.framework.app.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseFragmentActivity extends AppCompatActivity {
}
