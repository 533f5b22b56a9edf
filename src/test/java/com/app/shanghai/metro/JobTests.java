package com.app.shanghai.metro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.alipay.mobile.framework.service.common.RpcService;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** What the job tests share: the phone the ride tab needs, a signed-in rider, whether a window shows a text, waiting for the backend's answer, and a picture picked and shown. */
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

    /** Recreates the screen (the phone turned) and tells whether every text it showed comes back. */
    public static boolean keepsItsTextsWhenRecreated(org.robolectric.android.controller.ActivityController<?> screen, List<String> after) throws InterruptedException {
        List<String> before = new java.util.ArrayList<>();
        collect(screen.get().getWindow().getDecorView(), before);
        screen.recreate();
        return settle(() -> {
            after.clear();
            collect(screen.get().getWindow().getDecorView(), after);
            return after.containsAll(before);
        });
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

    /**
     * The rider takes the gallery in the select dialog the screen shows, picks a picture there, and the cropper writes its
     * square (red) where the screen asked. The phone's copies: the picture picked and the square.
     */
    public static List<File> pickAndCrop(Activity screen) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvSelect);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        File picked = new File(screen.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(picked)))));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // (its file under the provider's "external" root)
        File square = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(square)) {
            Bitmap red = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(picked, square);
    }

    /** The picture an image view shows once loaded (past the loader's cross-fade), else null. */
    public static Bitmap picture(ImageView view) {
        Drawable shown = view.getDrawable();
        shown = shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
        shown = shown == null ? null : shown.getCurrent();
        return shown instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) shown).getBitmap() : null;
    }
}
