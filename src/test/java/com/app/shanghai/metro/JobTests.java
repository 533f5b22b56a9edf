package com.app.shanghai.metro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.alipay.mobile.framework.service.common.RpcService;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** What the job tests share: the phone the ride tab needs, a signed-in rider, whether a window shows a text, and waiting for the backend's answer. */
public final class JobTests {

    private JobTests() {
    }

    /** The phone as the ride code needs it: permissions granted, Bluetooth LE on, storage mounted. */
    public static void rideReady() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The file downloader's service, bound as a phone starts it for the app (the host starts no service by itself). */
    public static void downloadsServed() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(bind));
    }

    /** The phone stands at the point: the app allowed to read its location, the AMap client's fix there (amap.location.*, which the test clears after). */
    public static void standAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("amap.location.latitude", String.valueOf(latitude));
        System.setProperty("amap.location.longitude", String.valueOf(longitude));
    }

    /** Signs the rider in as the sign-in screen leaves the app: the backend's token and the user's info kept. */
    public static void signIn(MetroBackend backend, String mobile) {
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login(mobile));
        AppUserInfoUitl.getInstance().saveUserInfo(RpcService.getRpcProxy(MetroApiService.class).userGetuserinfoGet());
    }

    /** Whether the view, or a visible view inside it, shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lets the main looper run until done holds (the backend answers on its own threads), at most about 24 s. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /** Runs what the main looper holds, without moving its clock, until done holds (the backend answers on its own threads), at most about 5 s. */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Adds the texts of the visible views, laying out a list that has no rows yet. */
    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() == 0 && view instanceof androidx.recyclerview.widget.RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 720, 1280);
            }
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Lets the main looper run until the activity's window shows the text, at most about 24 s. */
    public static boolean waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (shows(activity.getWindow().getDecorView(), text)) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
