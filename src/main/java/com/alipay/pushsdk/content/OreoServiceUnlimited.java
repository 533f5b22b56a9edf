package com.alipay.pushsdk.content;

import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Helpers for services that, from Android O on, take intents through a bound binder instead of
 * startService, which background apps may no longer call.
 */
public class OreoServiceUnlimited {

    /** Transaction that carries one Intent to the service. */
    public static final int TRANSACTION_START = IBinder.FIRST_CALL_TRANSACTION;

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The binder a bound caller gets. An Intent sent with TRANSACTION_START reaches the service's
     * onStartServiceFromBind; other transactions go to the wrapped binder, if there is one.
     */
    public static class WrappedBinder extends Binder {
        private final IBinder wrapped;
        private final IOreoServiceUnlimited service;

        public WrappedBinder(IBinder wrapped, IOreoServiceUnlimited service) {
            this.wrapped = wrapped;
            this.service = service;
        }

        public void startService(Intent intent) {
            service.onStartServiceFromBind(intent);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_START) {
                Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                startService(intent);
                return true;
            }
            if (wrapped != null) {
                return wrapped.transact(code, data, reply, flags);
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
