/*
 * Handles keyboard editor actions on a text field: each one is logged with the login button's
 * enabled state, and a done action while that button is enabled starts login through the enclosing
 * view.
 */
package com.alipay.user.mobile.login.view;

import app.metro.tracking.util.LogStrings;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.user.mobile.log.AliUserLog;

public class PasswordLoginView$11 implements TextView.OnEditorActionListener {
    
    public final /* synthetic */ PasswordLoginView this$0;
    public final /* synthetic */ Button val$loginButton;
    
    public PasswordLoginView$11(PasswordLoginView view, Button loginButton) {
        this.this$0 = view;
        this.val$loginButton = loginButton;
    }
    
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        AliUserLog.i("PasswordLoginView", LogStrings.newBuilderThreeParts(
                "actionId: ",
                actionId,
                "loginButton status: ").append(this.val$loginButton.isEnabled())
                .toString());
        // 6 is the IME "done" action
        if ((6 == actionId) && (this.val$loginButton.isEnabled())) {
            // The control click is recorded before login starts.
            this.this$0.mAttatchActivity.onRdsControlClick("LoginBtn");
            this.this$0.onLoginClicked(this.val$loginButton);
            // Returning true consumes the action, so the default editor handling does not also
            // run.
            return true;
        }
        
        // Other actions, or a disabled button, fall through to default handling.
        return false;
    }
}
