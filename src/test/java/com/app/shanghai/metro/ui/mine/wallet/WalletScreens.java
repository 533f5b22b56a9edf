package com.app.shanghai.metro.ui.mine.wallet;

import com.app.shanghai.metro.JobTests;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

import backend.MetroBackend;

/** What the wallet's screen tests share: the backend signed in, screens started as the app starts them, waits and clicks. */
public final class WalletScreens {

    /** A phone's screen (Robolectric's default 320x470dp shows the lists' first row only). */
    public static final String PHONE = "w360dp-h1024dp";

    public final MetroBackend backend;

    public WalletScreens() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        // The user has opened the metro pay wallet (not UnionPay's).
        for (JsonElement user : backend.data("users").getAsJsonArray()) {
            if ("13800138000".equals(user.getAsJsonObject().get("userMobile").getAsString())) {
                JsonObject wallet = user.getAsJsonObject().deepCopy();
                wallet.addProperty("metropayType", "metropay");
                wallet.addProperty("isOpenMetropay", "1");
                backend.put("user/13800138000", wallet);
            }
        }
        JobTests.signIn(backend, "13800138000");
    }

    public void stop() {
        idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty(RpcService.BASE_URL_PROPERTY);
    }

    /** The screen a starter (a NavigateManager method) opens from another screen. */
    public Activity start(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return next(host);
    }

    /** The screen that the last click on {@code from} started. */
    public Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps, as the user does, the row that shows text: the clickable view around it, which has a height on the screen. */
    public void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        if (view.getHeight() == 0) throw new AssertionError(text + " is 0 px high");
        view.performClick();
        idle();
    }

    /** Clicks the list row that shows text. */
    public void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
        idle();
    }

    /** Clicks the view id inside the list row that shows text. */
    public void clickRow(Activity activity, String text, int id) {
        row(activity, text).findViewById(id).performClick();
        idle();
    }

    private static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no row " + text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Lets the backend answer until the screen shows text. */
    public boolean shows(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (find(activity.getWindow().getDecorView(), text) != null) return true;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println(activity.getClass().getSimpleName() + " shows no " + text + ", toast " + ShadowToast.getTextOfLatestToast());
        return false;
    }

    /** Lets the backend answer until done holds. */
    public void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
