// Stands in for Alipay account SDK's com.alipay.user.mobile.login.view.PasswordLoginView: the password sign-in
// form. Sign-in through Alipay is not available here, so a login click is refused with a message.
package com.alipay.user.mobile.login.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class PasswordLoginView extends LinearLayout {
    /** The activity hosting the form; it records risk-control clicks. */
    public AttachedActivity mAttatchActivity;

    public interface AttachedActivity {
        void onRdsControlClick(String controlName);
    }

    public PasswordLoginView(Context context) {
        super(context);
    }

    public void onLoginClicked(View button) {
        Toast.makeText(getContext(), "Sign-in is not available", Toast.LENGTH_SHORT).show();
    }
}
