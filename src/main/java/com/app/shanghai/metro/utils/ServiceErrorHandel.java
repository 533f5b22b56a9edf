/*
 * Turns a failed request's throwable into a localized message for the user, chosen by the
 * exception type.
 */
package com.app.shanghai.metro.utils;

import android.app.ActivityThread;
import android.content.Context;

import com.app.shanghai.metro.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The message shown for a failed request.
 */
public class ServiceErrorHandel {
    public static String dealError(Throwable e) {
        Context context = ActivityThread.currentApplication();
        // Order matters here. The timeout, unknown-host and connect exceptions are all
        // IOExceptions, so they must be tested before the general IOException check.
        if (e instanceof SocketTimeoutException) return context.getString(R.string.lib_error_timeout);
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return context.getString(R.string.lib_error_no_network);
        }
        if (e instanceof IOException) return context.getString(R.string.lib_error_network);
        // Any other throwable ends here, and so does null, because instanceof is false for null.
        return context.getString(R.string.lib_error_service);
    }
}
