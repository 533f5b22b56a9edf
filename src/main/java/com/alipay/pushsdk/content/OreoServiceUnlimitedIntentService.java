/*
 * On Android O and later, as OreoServiceUnlimited.isAtLeastO reports, replaces IntentService's
 * start handling with its own HandlerThread and ServiceHandler, and onBind hands out a wrapped
 * binder through which intents can also arrive. Below O each lifecycle call is passed to
 * IntentService, but only after onCreate has run. In both modes intents are handled one at a time
 * on a background looper by onHandleIntent, each followed by stopSelf with its start id. The mode
 * is fixed in the constructor, and onCreate must run before intents are accepted.
 */
package com.alipay.pushsdk.content;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class OreoServiceUnlimitedIntentService extends IntentService implements IOreoServiceUnlimited {

    /**
     * Chosen once at construction; every lifecycle method branches on it.
     */
    private boolean oreoUnlimited = false;
    /**
     * Guards calls into IntentService's own methods, which depend on state set up in its onCreate.
     */
    private boolean onCreateCalled = false;
    private String serviceName;
    /**
     * Mirrors the redelivery setting because in unlimited mode onStartCommand returns the start
     * mode itself instead of asking IntentService.
     */
    private boolean intentRedelivery;

    /**
     * volatile so that the values assigned in onCreate are seen by any thread that later posts
     * intents or quits the looper.
     */
    private volatile ServiceHandler handler;

    private volatile Looper looper;

    public final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Each message carries the intent in obj and the start id in arg1; stopSelf(startId)
            // after each intent lets the service stop once the most recent start has been handled.
            onHandleIntent((Intent) msg.obj);
            stopSelf(msg.arg1);
        }
    }

    public OreoServiceUnlimitedIntentService(String serviceName) {
        super(serviceName);
        this.serviceName = serviceName;
        this.oreoUnlimited = OreoServiceUnlimited.isAtLeastO();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Below O, IntentService's binder is returned only after onCreate; in unlimited mode a
        // WrappedBinder around this service is returned, which can deliver intents through
        // onStartServiceFromBind.
        if (!oreoUnlimited) {
            if (onCreateCalled) {
                return super.onBind(intent);
            }
            return null;
        }
        return new OreoServiceUnlimited.WrappedBinder(null, this);
    }

    @Override
    public void onCreate() {
        if (!oreoUnlimited) {
            super.onCreate();
        } else {
            // Unlimited mode skips IntentService.onCreate and builds an equivalent worker thread,
            // named the same way IntentService names its own.
            HandlerThread thread = new HandlerThread("IntentService[" + serviceName + "]");
            thread.start();

            looper = thread.getLooper();
            handler = new ServiceHandler(looper);
        }
        onCreateCalled = true;
    }

    @Override
    @TargetApi(18)
    public void onDestroy() {
        if (!oreoUnlimited) {
            if (onCreateCalled) {
                super.onDestroy();
            } else {
                LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                        "onDestroy, use unlimited but service handler is empty!");
            }
        } else {
            // quitSafely, which needs API 18, handles messages already due and then stops the
            // loop, ending the worker thread.
            if (looper != null) {
                looper.quitSafely();
            } else {
                LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                        "onDestroy, use unlimited but service looper is empty!");
            }
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        LoggerFactory.getTraceLogger().debug("OreoServiceUnlimitedIntentService",
            "onStart, intent: " + intent + ", startId: " + startId + ", isOreoUnlimited: " + oreoUnlimited
                + ", isOnCreateCalled: " + onCreateCalled);
        if (!oreoUnlimited) {
            if (onCreateCalled) {
                super.onStart(intent, startId);
            } else {
                LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                        "onStart, must call onCreate first!");
            }
            return;
        }
        // handler is null only if onCreate did not run in unlimited mode; the intent is then
        // dropped and logged.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = startId;
            msg.obj = intent;
            handler.sendMessage(msg);
        } else {
            LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                "onStart, use unlimited but service handler is empty!");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoggerFactory.getTraceLogger().debug("OreoServiceUnlimitedIntentService",
            "onStartCommand, intent: " + intent + ", flags: " + flags + ", startId: " + startId + ", isOreoUnlimited: "
                + oreoUnlimited + ", isOnCreateCalled: " + onCreateCalled);
        if (!oreoUnlimited) {
            if (onCreateCalled) {
                return super.onStartCommand(intent, flags, startId);
            }
            LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                    "onStartCommand, must call onCreate first!");
            return START_NOT_STICKY;
        } else {
            // Unlimited mode queues the intent itself and picks the return value from the mirrored
            // setting: START_REDELIVER_INTENT when redelivery is enabled, else START_NOT_STICKY.
            onStartCompat(intent, startId);
            if (intentRedelivery) {
                return START_REDELIVER_INTENT;
            } else {
                return START_NOT_STICKY;
            }
        }
    }

    @Override
    public void onStartServiceFromBind(Intent intent) {
        // Binder-delivered intents have no start id, so -1 is queued and later passed to stopSelf.
        onStartCompat(intent, -1);
    }

    /**
     * Same queuing as onStart, shared by onStartCommand and binder delivery.
     */
    private void onStartCompat(Intent intent, int startId) {
        LoggerFactory.getTraceLogger().debug("OreoServiceUnlimitedIntentService",
            "onStartCompat, intent: " + intent + ", startId: " + startId + ", isOreoUnlimited: " + oreoUnlimited
                + ", isOnCreateCalled: " + onCreateCalled);
        if (!oreoUnlimited) {
            if (onCreateCalled) {
                super.onStart(intent, startId);
            } else {
                LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                        "onStartCompat, must call onCreate first!");
            }
            return;
        }
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = startId;
            msg.obj = intent;
            handler.sendMessage(msg);
        } else {
            LoggerFactory.getTraceLogger().error("OreoServiceUnlimitedIntentService",
                "onStartCompat, use unlimited but service handler is empty!");
        }
    }

    @Override
    public void setIntentRedelivery(boolean enabled) {
        // super is still called so the below-O path keeps IntentService's own redelivery
        // behaviour.
        super.setIntentRedelivery(enabled);
        this.intentRedelivery = enabled;
    }
}
