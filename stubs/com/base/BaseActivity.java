// Stand-in for the UnionPay auth SDK's base activity (com.base), not served by Maven Central:
// onCreate runs the template steps in order: initIntent, setContentView, findViews, initUI,
// onCreateAfterSuper.
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent(getIntent());
        if (isFinishing()) {
            return;
        }
        setContentView();
        findViews();
        initUI();
        onCreateAfterSuper(savedInstanceState);
    }

    public void initIntent(Intent data) {
    }

    public void setContentView() {
    }

    public void findViews() {
    }

    public void initUI() {
    }

    public void onCreateAfterSuper(Bundle savedInstanceState) {
    }
}
