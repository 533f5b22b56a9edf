package com.app.shanghai.metro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.MetroBackend;

import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the program in its host, Robolectric, like a launcher or {@code am start} would:
 * {@code mvn -q test -Dtest=StartApp [-Dactivity=com.x.YActivity] [-Dextras=key=value,key=int:1,key=bool:true,key=json:com.x.Bean:{...}] [-Dlogin=mobile] [-Dtap=idName[,idName]] [-Dpaused=true]}.
 * Starts the backend stand-in on a free port of this machine and points the app at it, boots the Application of the manifest, starts the LAUNCHER activity (or the named one, with
 * string extras), lets the main looper run, prints the visible texts of the window one a line and
 * saves a PNG of it under target/start/. Its name keeps it out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 720x1280 px is 360x640 dp at its density
public class StartApp {

    private static MetroBackend backend;

    /** Runs before the Application boots, so that what it asks at start reaches the backend. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // Signed in as the login screen leaves it: the token and the user's info saved.
            com.app.shanghai.metro.utils.AppUserInfoUitl.getInstance().saveAuthToken(backend.login(login));
            com.app.shanghai.metro.utils.AppUserInfoUitl.getInstance().saveUserInfo(
                    RpcService.getRpcProxy(com.app.shanghai.metro.data.MetroApiService.class).userGetuserinfoGet());
        }
        // The phone as a rider's: storage mounted (the ride-code modules keep their files there), permissions granted, Bluetooth LE on.
        JobTests.rideReady();
        // Its download service bound, as the system binds it (the station map's tiles come through it).
        JobTests.downloadsServed();
        Intent intent = new Intent();
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in the manifest");
            name = found.get(0).activityInfo.name;
            intent = main;
        }
        for (String pair : System.getProperty("extras", "").split(",(?=\\w+=)")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else if (value.startsWith("json:")) intent.putExtra(key, (java.io.Serializable) new com.google.gson.Gson().fromJson(value.substring(value.indexOf(':', 5) + 1), Class.forName(value.substring(5, value.indexOf(':', 5))))); // json:<Serializable class>:<its fields as JSON>
            else intent.putExtra(key, value);
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // A screen that animates for ever keeps the frame loop busy: -Dpaused=true stops the frames.
        if (Boolean.getBoolean("paused")) org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        run();
        // -Dtap=idName[,idName...] taps those views in turn as a rider would (the main screen's tabs: tabTrip, tabRide ...);
        // a tap that opens a screen of the app (a home row opens its line) goes on to that screen, as the phone would.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            // A view that takes no tap hands it to the one it lies in that does, as a touch would (tvFinish: the first start's guide).
            View tapped = activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
            while (!tapped.isClickable() && tapped.getParent() instanceof View) tapped = (View) tapped.getParent();
            tapped.performClick();
            run();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (opened != null && opened.getComponent() != null) {
                name = opened.getComponent().getClassName();
                cls = (Class<? extends Activity>) Class.forName(name);
                activity = Robolectric.buildActivity(cls, opened).setup().get();
                run();
            }
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(decor);
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Two frames a second apart: the first starts what animates once drawn (Glide's cross-fade from a placeholder), the second is saved.
        for (int frame = 0; frame < 2; frame++) {
            if (frame > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
            bitmap.eraseColor(0);
            decor.draw(new Canvas(bitmap));
        }
        File png = new File("target/start/" + cls.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getPath());
    }

    /** The clock moves 100 ms at a time as real time passes, so that work on other threads (the backend's answers, Glide's decoding) ends and posts back. */
    private static void run() throws InterruptedException {
        for (long step = 0; step < Long.getLong("seconds", 3) * 10; step++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
