/*
 * Drives the ride tab through MainActivity as it starts up, against a backend started fresh for
 * each test. It covers issuing the code and issuing it again on return, offline display, a
 * decodable image, Bluetooth authentication with a gate, a day ticket, the nearest station, a
 * new-city tip, binding another pay type, and the notices shown when the rider is signed out or
 * has not opened riding. Tests read the app's state through the fragment's public views, the
 * static MetroQrCodeOperator128 state and the backend's issued-code count, waiting by polling
 * while advancing the main looper clock.
 */
package com.app.shanghai.metro.ui.ticket;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;
import com.zenvono.library.SHQRCode128;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;
import com.zenvono.library.util.ConvertUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** The ride tab as the launcher opens it: the ride code of a signed-in rider, a gate reading it over Bluetooth, and the states without one. */
@RunWith(RobolectricTestRunner.class)
public class TicketTabJobTest {

    /**
     * Each test gets its own backend, so any issued count or key put into it starts fresh.
     */
    private MetroBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // Unlike the other test classes, setUp does not sign in, because one test begins signed
        // out; each test signs in itself.
        JobTests.rideReady();
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
        // The location system properties are cleared so that a position set by one test does not
        // carry into the next.
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    private void signIn(String mobile) {
        JobTests.signIn(backend, mobile);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s. Each round also advances the main looper clock
        // by 20 ms, so delayed main-thread tasks such as the code timer come due. Nothing is
        // returned, so callers assert after waiting.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static TicketFragmentNew ticket(MainActivity activity) {
        // Gives the first TicketFragmentNew the activity holds, or null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketFragmentNew) return (TicketFragmentNew) f;
        }
        return null;
    }

    private int issued() {
        // Gives 0 while the backend holds no count for this number, and otherwise the number of
        // codes issued to it.
        return backend.get("qrcode/13900139000") == null ? 0 : backend.get("qrcode/13900139000").getAsInt();
    }

    /** The rider leaves the tab and comes back, as MainActivity's tab switch hides and shows it. */
    private static void reshow(MainActivity activity, Fragment tab) {
        // commitNow applies each transaction at once, so the hide and show callbacks run before
        // the method returns.
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
    }

    @Test
    public void aRiderWithAnOpenedChannelGetsTheCodeAgainOnReturnAndOffline() throws Exception {
        signIn("13900139000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        // Waits for the first issue and for the Bluetooth address hex taken from the code; the
        // asserts that follow report a timeout clearly.
        await(() -> issued() == 1 && "139001390000".equals(MetroQrCodeOperator128.getBluetoothAddressHex()));
        assertEquals("139001390000", MetroQrCodeOperator128.getBluetoothAddressHex());
        // A valid code shows the scan layout and hides the notice layout.
        assertEquals(View.VISIBLE, fragment.layScan.getVisibility());
        assertEquals(View.GONE, fragment.layNotice.getVisibility());
        // the code refreshes itself on the server's interval
        assertEquals(20, MetroQrCodeOperator128.qrInterval);

        // fromHtml strips the markup from the string resource, so the result can be compared with
        // the TextView's plain text.
        String entry = Html.fromHtml(context.getString(R.string.scan_code_tips_in)).toString();
        reshow(activity, fragment);
        // Showing the tab again asks the server once more, so the count reaches 2 and the entry
        // tip is shown.
        await(() -> issued() == 2 && entry.equals(fragment.tvQrCodeTip.getText().toString()));
        assertEquals(2, issued());
        assertEquals(entry, fragment.tvQrCodeTip.getText().toString());
        assertNotNull(fragment.imgScanCode.getDrawable());

        // offline the code saved on the phone is shown without asking the server
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The tip is cleared first, so the wait sees it written again by this showing and not left
        // over from the previous one.
        fragment.tvQrCodeTip.setText("");
        reshow(activity, fragment);
        await(() -> entry.equals(fragment.tvQrCodeTip.getText().toString()));
        assertEquals(entry, fragment.tvQrCodeTip.getText().toString());
        // The count stays at 2, so offline the tab did not reach the server.
        assertEquals(2, issued());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void theRideTabShowsTheCodeLargeEnoughToRead() throws Exception {
        signIn("13900139000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        // Glide's load ends in a cross-fade from the placeholder: a first frame starts it, the frame a second later shows the code
        assertTrue(JobTests.await(() -> fragment.imgScanCode.getDrawable() instanceof TransitionDrawable));
        // An ARGB bitmap the size of the image view, drawn into as the screen would show it.
        Bitmap shown = Bitmap.createBitmap(fragment.imgScanCode.getWidth(), fragment.imgScanCode.getHeight(), Bitmap.Config.ARGB_8888);
        fragment.imgScanCode.draw(new Canvas(shown));
        // Advancing the clock 1 s finishes the cross-fade before the second draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.imgScanCode.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code. The decoded text must
        // equal the code's data hex.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals(MetroQrCodeOperator128.getDataHex(), read);
    }

    @Test
    public void aGateAuthenticatesTheCodeOverBluetooth() throws Exception {
        signIn("13900139000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        await(() -> issued() == 1 && "139001390000".equals(MetroQrCodeOperator128.getBluetoothAddressHex()));
        // The code is turned into bytes so that its auth bytes (124 to 127) and bytes 17 to 20 can
        // be compared with the gate's exchange; it must therefore be at least 128 bytes long.
        byte[] code = ConvertUtil.hexToBytes(MetroQrCodeOperator128.getDataHex());

        // the GATT server the ride code advertises, as a gate nearby connects to it
        Field field = TicketFragmentNew.class.getDeclaredField("shqrCode");
        field.setAccessible(true);
        Field controller = SHQRCode128.class.getDeclaredField("controller");
        controller.setAccessible(true);
        Object manager = controller.get(field.get(fragment));
        Method getGattServer = manager.getClass().getDeclaredMethod("getGattServer");
        getGattServer.setAccessible(true);
        BluetoothGattServer server = (BluetoothGattServer) getGattServer.invoke(manager);
        BluetoothGattCharacteristic characteristic = server.getService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"))
                .getCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"));
        // Any valid address serves as the gate; the shadow connects it only through the callbacks
        // below.
        BluetoothDevice gate = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

        // the gate sends the code's auth code (its last four bytes) and reads the phone's answer
        byte[] auth = {0x00, 0x05, 0x33, code[124], code[125], code[126], code[127]};
        BluetoothGattServerCallback os = shadowOf(server).getGattServerCallback();
        // responseNeeded is true and the offset is 0. The request ids 1, 2 and 3 only tell the
        // requests apart.
        os.onCharacteristicWriteRequest(gate, 1, characteristic, false, true, 0, auth);
        shadowOf(Looper.getMainLooper()).idle();
        // After a correct auth code the code image is hidden.
        assertEquals(View.INVISIBLE, fragment.imgScanCode.getVisibility());
        os.onCharacteristicReadRequest(gate, 2, 0, characteristic);
        // Takes the last response the shadow recorded, which answers the read request just made.
        byte[] reply = shadowOf(server).getResponses().get(shadowOf(server).getResponses().size() - 1);
        assertEquals(0x34, reply[2]);
        // copyOfRange excludes its end index, so code bytes 17 to 20 must equal reply bytes 3 to
        // 6.
        assertArrayEquals(Arrays.copyOfRange(code, 17, 21), Arrays.copyOfRange(reply, 3, 7));
        // After 1.6 s on the main looper clock the image is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, fragment.imgScanCode.getVisibility());

        // a wrong auth code ends the connection
        byte[] wrong = {0x00, 0x05, 0x33, (byte) ~code[124], code[125], code[126], code[127]};
        os.onCharacteristicWriteRequest(gate, 3, characteristic, false, true, 0, wrong);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(server).isConnectionCancelled(gate));
        // Running the tasks due within 1.6 s lets the delayed work of the rejected connection
        // finish before teardown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /** A one-day ticket activated in the wallet (which leaves its slot chosen): the tab shows its code and names it as the pay entry. */
    @Test
    public void anActivatedDayTicketGivesTheCodeAndThePayEntry() throws Exception {
        signIn("13900139000");
        // Activates the day ticket over RPC for the record R5001, and the answer's accountToken is
        // read from it.
        JsonObject activated = (JsonObject) RpcService.call("com.bangdao.metro.travel.dayTicket.active", "{\"recordId\":\"R5001\"}", JsonObject.class);
        // The token is saved together with 98 before the activity starts, so the tab finds it on
        // first load.
        AppUserInfoUitl.getInstance().saveDayTickQrCode(98, activated.get("accountToken").getAsString());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        // a day ticket's code holds its hours of validity (24, bytes 82-83)
        BooleanSupplier dayCode = () -> String.valueOf(MetroQrCodeOperator128.getDataHex()).startsWith("0018", 164);
        // String.valueOf turns a null data hex into "null", so the check fails instead of
        // throwing. Hex offset 164 is byte 82 (82 × 2 characters).
        await(() -> "One-day ticket".equals(fragment.tvName.getText().toString()) && dayCode.getAsBoolean());
        assertEquals("One-day ticket", fragment.tvName.getText().toString());
        assertTrue(dayCode.getAsBoolean());
        // No ride code is counted for the rider, so the day ticket's code was shown without
        // issuing one.
        assertEquals(0, issued());
    }

    /** The tab names the station nearest the rider. */
    @Test
    public void theTabNamesTheNearestStation() throws Exception {
        signIn("13900139000");
        // The rider's position is set before the activity is built, so the first lookup already
        // uses it.
        JobTests.standAt(31.2304, 121.4737);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        await(() -> "Central Square".equals(fragment.tvStName.getText().toString()));
        assertEquals("Central Square", fragment.tvStName.getText().toString());
        // The nearest station's lines fill layAllLines with two child views.
        assertEquals(2, fragment.layAllLines.getChildCount());
    }

    /** The server names a newly connected city: the tab shows its tip. */
    @Test
    public void theTabShowsTheNewCitysTip() throws Exception {
        // The backend's own answer is kept and wrapped, so the menu stays as the backend serves
        // it, with popupTemplate added.
        MetroBackend.Operation menu = backend.operation("com.bangdao.metro.travel.system.getTravelConfigMenu");
        backend.register("com.bangdao.metro.travel.system.getTravelConfigMenu", call -> {
            JsonObject res = menu.answer(call).getAsJsonObject();
            res.addProperty("popupTemplate", "Now also in Hangzhou");
            return res;
        });
        signIn("13900139000");
        TicketFragmentNew fragment = ticket(Robolectric.buildActivity(MainActivity.class).setup().get());
        await(() -> "Now also in Hangzhou".equals(fragment.tvNewCity.getText().toString()));
        assertEquals(View.VISIBLE, fragment.tvNewCity.getVisibility());
    }

    /** The rider has a UnionPay metro account besides Alipay: the pay-type sheet offers it, and binding it changes the ride tab. */
    @Test
    public void anotherOpenedPayTypeIsBoundFromTheSheet() throws Exception {
        // Marks the rider as holding a second pay account, which gives the sheet its extra row.
        backend.put("union.account.13900139000", new JsonPrimitive(true));
        signIn("13900139000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        await(() -> issued() == 1);
        // Before binding, the logo comes from the ic_change_alipay resource.
        assertEquals(R.drawable.ic_change_alipay, shadowOf(fragment.ivDefaultPayLogo.getDrawable()).getCreatedFromResId());

        fragment.getView().findViewById(R.id.flChangePayType).performClick();
        await(() -> fragment.metroPayTypeDialog != null && fragment.metroPayTypeDialog.isShowing());
        RecyclerView rows = fragment.metroPayTypeDialog.findViewById(R.id.recyView);
        // The sheet must list three rows before any row is read.
        await(() -> rows.getAdapter().getItemCount() == 3);
        // A RecyclerView makes its row views only after measure and layout, and getChildAt needs
        // those views.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // The first row carries the selected label, and the second row is the newly offered pay
        // type.
        assertTrue(JobTests.shows(rows.getChildAt(0), context.getString(R.string.ticket_pay_selected)));
        assertTrue(JobTests.shows(rows.getChildAt(1), "UnionPay"));
        rows.getChildAt(1).performClick();
        // Picking a row closes the sheet; the saved pay type and the logo are checked after that.
        await(() -> !fragment.metroPayTypeDialog.isShowing());
        assertEquals("unionmetropay", AppUserInfoUitl.getInstance().getMetroPayType());
        // The logo switches to the ic_change_union resource once the new type is bound.
        await(() -> shadowOf(fragment.ivDefaultPayLogo.getDrawable()).getCreatedFromResId() == R.drawable.ic_change_union);
        assertEquals(R.drawable.ic_change_union, shadowOf(fragment.ivDefaultPayLogo.getDrawable()).getCreatedFromResId());
        // the backend keeps it: the rider's info names it
        assertEquals("unionmetropay", RpcService.getRpcProxy(MetroApiService.class).userGetuserinfoGet().metropayType);
    }

    @Test
    public void withoutSignInOrAnOpenedChannelTheTabLeadsThere() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TicketFragmentNew fragment = ticket(activity);
        // Signed out, the notice title reads not-logged-in and the action button reads login.
        await(() -> context.getString(R.string.user_not_login).equals(fragment.tvNoticeTitle.getText().toString()));
        assertEquals(View.VISIBLE, fragment.layNotice.getVisibility());
        assertEquals(context.getString(R.string.login), fragment.tvNoticeHandle.getText().toString());
        fragment.tvNoticeHandle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the action starts the login screen.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signs in as the rider who has not opened riding. Showing the tab again makes it check
        // the rider's state once more.
        signIn("13800138000");
        reshow(activity, fragment);
        await(() -> context.getString(R.string.open_ride_failed).equals(fragment.tvNoticeTitle.getText().toString()));
        assertEquals(context.getString(R.string.continue_open_ride), fragment.tvNoticeHandle.getText().toString());
        fragment.tvNoticeHandle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For that rider the action starts the screen for opening riding.
        assertEquals(OpenRidingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
