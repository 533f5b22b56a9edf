/*
 * Builds platform AlertDialogs for a loading spinner and for a one-button message. showLoading
 * shows its dialog at once and returns it for the caller to dismiss. AlertBuilder gathers message,
 * cancelable flag, button text and listener through chained setters, and its show builds and
 * displays the dialog.
 */
package com.melrerex.gzmetrolite.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * The SDK's loading dialog and its simple alerts.
 */
public class LoadingDialogUtils {

    /** shows a spinner dialog with the message; the caller dismisses it */
    public static AlertDialog showLoading(Activity activity, String message, boolean cancelable) {
        // The spinner is a ProgressBar used as the dialog's custom view. With cancelable false,
        // neither back nor a tap outside closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setMessage(message)
                .setCancelable(cancelable)
                .create();
        // Like any dialog of an Activity, this must run on the UI thread while the activity is
        // alive.
        dialog.show();
        return dialog;
    }

    /**
     * Called after the alert's button has closed the dialog.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /** an alert with a message and one confirm button */
    public static class AlertBuilder {
        private final Activity activity;
        /**
         * Without setters the alert has an empty message, is cancelable and shows an "OK" button.
         */
        private String message = "";
        private boolean cancelable = true;
        private String confirmText = "OK";
        private OnConfirmListener listener;

        public AlertBuilder(Activity activity) {
            this.activity = activity;
        }

        public AlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public AlertBuilder setOnConfirmListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            // Message, cancelable flag and button text are read only here, so changing them after
            // show does nothing. The listener is read when the button is pressed, so setting it
            // later still takes effect.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                            // The listener is optional. Closing by back or an outside tap never
                            // reaches it, because only the button calls it.
                            if (listener != null) {
                                listener.onConfirm();
                            }
                        }
                    })
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
