/*
 * Shows the email field's clear button while the field has text and hides it when the field is
 * empty.
 */
package app.emailcheck;

import android.view.View;

import com.app.shanghai.metro.ui.apologyletter.detail.SendToEmailActivity;

import io.reactivex.functions.Consumer;

/** SendToEmailActivity: the clear button shows while the email field has text. */
public final class EmailEmptyConsumer implements Consumer<Boolean> {

    private final SendToEmailActivity activity;

    public EmailEmptyConsumer(SendToEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean notEmpty) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        activity.imgClear.setVisibility(notEmpty ? View.VISIBLE : View.GONE);
    }
}
