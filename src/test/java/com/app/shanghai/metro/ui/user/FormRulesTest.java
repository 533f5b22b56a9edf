/*
 * The form activities are built under Robolectric, their field texts are set directly, and their
 * submit button's enabled state is read back. Each check idles the main looper after the text
 * change, so any work the change posted runs before the button is read. Fields that are only set
 * up do not idle; the next checked change idles for them too. Each pair of assertions sits one
 * character either side of a length limit.
 */
package com.app.shanghai.metro.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The form filters: each form's button is enabled only while every field passes its filter. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    /**
     * This sets one field, runs the pending main-looper work, and returns the button's state; the
     * result reflects every field's current text, not just this one.
     */
    private static boolean enabledAfter(View button, TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return button.isEnabled();
    }

    @Test
    public void codeLoginNeedsAPhoneAndACodeOfFourOrMore() {
        VerificationLoginActivity s = Robolectric.buildActivity(VerificationLoginActivity.class).setup().get();
        // With a four-digit code but no phone yet, login stays disabled.
        assertFalse(enabledAfter(s.mTvLogin, s.mEtCode, "1234"));
        // An empty phone keeps it disabled even though the code is long enough.
        assertFalse(enabledAfter(s.mTvLogin, s.mEtPhone, ""));
        assertTrue(enabledAfter(s.mTvLogin, s.mEtPhone, "13800138000"));
        // Dropping the code to three digits disables login again after it was enabled.
        assertFalse(enabledAfter(s.mTvLogin, s.mEtCode, "123"));
    }

    @Test
    public void forgotPasswordNeedsPhoneCodeAndAPasswordOfFourOrMore() {
        ForgotPwdActivity s = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        s.mEtPhone.setText("13800138000");
        s.mEtCode.setText("1234");
        // "abc" (three characters) fails and "abcd" (four) passes, with phone and code already
        // filled.
        assertFalse(enabledAfter(s.mTvSubmit, s.mEtPassword, "abc"));
        assertTrue(enabledAfter(s.mTvSubmit, s.mEtPassword, "abcd"));
        // Clearing the phone afterwards disables submit even though the password now passes.
        assertFalse(enabledAfter(s.mTvSubmit, s.mEtPhone, ""));
    }

    @Test
    public void registeringNeedsAPasswordOfEightOrMoreAndTheTerms() {
        UserRegisterActivity s = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        s.mEtPhone.setText("13900139000");
        s.mEtCode.setText("1234");
        // The terms checkbox is ticked first, so only the password length decides the next two
        // checks.
        s.cbRegister.setChecked(true);
        // Seven characters fail and eight pass.
        assertFalse(enabledAfter(s.mTvRegister, s.mEtPassword, "abcd123"));
        assertTrue(enabledAfter(s.mTvRegister, s.mEtPassword, "abcd1234"));
        // Unticking the terms must disable the button even with every text field valid; the idle
        // lets that change take effect.
        s.cbRegister.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(s.mTvRegister.isEnabled());
    }

    @Test
    public void changingThePasswordNeedsLongEnoughEntries() {
        ModifyPwdActivity s = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        s.mEtNewPwd.setText("abcd1234");
        s.mEtCheckPwd.setText("abcd1234");
        // For the old password, five characters fail and six pass; the new and confirmation fields
        // already hold eight characters.
        assertFalse(enabledAfter(s.mTvSubmit, s.mEtOldPwd, "abcde"));
        assertTrue(enabledAfter(s.mTvSubmit, s.mEtOldPwd, "abcdef"));
        // Shortening the confirmation to seven characters disables submit even though the old
        // password passes.
        assertFalse(enabledAfter(s.mTvSubmit, s.mEtCheckPwd, "abcd123"));
    }
}
