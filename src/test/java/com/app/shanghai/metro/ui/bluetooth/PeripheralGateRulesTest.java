/*
 * Drives the gate test screen through its GATT server callback the way a gate would. Each packet
 * goes in as a characteristic write, the main looper is idled, and the reply is read from the
 * answer characteristic's value, whose third byte is the reply command. setUp signs in against a
 * local backend and waits until the server's service is registered and the code picture is drawn,
 * so each test starts with a code on screen. The write-back test checks that the entry station
 * lands in the shared QR_DATA bytes, and the last test walks storage for the process key files.
 */
package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.MacUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGattServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Stream;

import backend.MetroBackend;

/** The gate test screen's packet handling: what a gate writes (0x33 auth, 0x31 write-back) and what the screen answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PeripheralGateRulesTest.NotifyingGattServer.class)
public class PeripheralGateRulesTest {
    /** The phone's Bluetooth stack delivers each notification to the connected gate. */
    @Implements(BluetoothGattServer.class)
    public static class NotifyingGattServer extends ShadowBluetoothGattServer {
        /**
         * Answers every notification call with success.
         */
        @Implementation
        protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic, boolean confirm) {
            return true;
        }
    }

    private MetroBackend backend;
    private PeripheralActivity128 screen;
    private BluetoothGattServer server;
    private BluetoothGattServerCallback os;
    private BluetoothGattCharacteristic answer;
    /**
     * A fixed remote address stands for the gate; every write, and the cancelled connection, is
     * checked against this one device.
     */
    private final BluetoothDevice gate = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.rideReady();
        JobTests.signIn(backend, "13900139000");

        screen = Robolectric.buildActivity(PeripheralActivity128.class).setup().get();
        // The server sits in a private field read by reflection; it is not there right after
        // setup, so the field is polled until it holds a server that has the metro service
        // registered.
        Field field = PeripheralActivity128.class.getDeclaredField("mBluetoothGattServer");
        field.setAccessible(true);
        assertTrue(JobTests.await(() -> {
            try {
                server = (BluetoothGattServer) field.get(screen);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return server != null && server.getService(UUID.fromString(Const.UUID_SERVICE)) != null;
        }));
        // the code's picture is drawn (off the main thread) before a gate comes
        assertTrue(JobTests.await(() -> screen.imgScanCode.getVisibility() == View.VISIBLE && screen.imgScanCode.getDrawable() != null
                && shadowOf(screen.imgScanCode.getDrawable()).getCreatedFromResId() != R.drawable.scan_ray));
        // The callback the screen registered with the server; gate writes are fed straight into
        // it.
        os = shadowOf(server).getGattServerCallback();
        // The screen's replies are set as this characteristic's value, so its bytes are read after
        // each write.
        answer = server.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ));
    }

    @After
    public void tearDown() {
        // Runs main-thread tasks due within the next two seconds before the user signs out and the
        // backend stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    private void write(byte[] packet) {
        // Request id 1, no prepared write, no response needed, offset 0; idling afterwards runs
        // whatever the screen posted to the main thread while handling the packet.
        os.onCharacteristicWriteRequest(gate, 1, answer, false, false, 0, packet);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] auth(byte[] code) {
        // The two length bytes count the five that follow (command 0x33 and bytes 124 to 127 of
        // the code), so the declared length matches the packet.
        return new byte[]{0x00, 0x05, 0x33, code[124], code[125], code[126], code[127]};
    }

    @Test
    public void aGateAuthenticatesThenWritesTheEntryBack() {
        // A snapshot taken before any write-back, since the screen changes QR_DATA in place.
        byte[] code = MetroQrCodeOperator.QR_DATA.clone();
        // a frame whose length field is wrong is ignored
        write(new byte[]{0x00, 0x09, 0x33, code[124], code[125], code[126], code[127]});
        // With 0x09 declared but five bytes following, the screen sets no reply, so the answer
        // value stays empty.
        assertEquals(0, answer.getValue().length);

        write(auth(code));
        // 0x34 answers a correct 0x33, and the code picture is then hidden.
        assertEquals(0x34, answer.getValue()[2]);
        assertEquals(View.INVISIBLE, screen.imgScanCode.getVisibility());

        // the entry (0x6A) at station 02 25, sent in three pieces, signed with the process key
        byte[] entry = new byte[60];
        // Length 58 counts the bytes after the two length bytes: 60 minus 2.
        entry[1] = 58;
        entry[2] = 0x31;
        entry[3] = 0x6A;
        // Code bytes 28 to 67 fill entry bytes 16 to 55; the first three are then replaced with
        // flag 0x40 and station 02 25, which the screen copies back to code bytes 28 to 30.
        System.arraycopy(code, 28, entry, 16, 40);
        entry[16] = 0x40;
        entry[17] = 0x02;
        entry[18] = 0x25;
        // The MAC covers entry bytes 3 to 55 (53 bytes, from the 0x6A on) with an 8-byte zero
        // start vector, and its first four bytes fill entry bytes 56 to 59.
        byte[] mac = MacUtil.computeMac(ConvertUtil.hexToBytes(MetroQrCodeOperator.getProcessPrivateKey()), new byte[8], Arrays.copyOfRange(entry, 3, 56));
        System.arraycopy(mac, 0, entry, 56, 4);
        // Three writes of 20 bytes each cover bytes 0 to 19, 20 to 39 and 40 to 59; the reply is
        // checked only after the third.
        for (int i = 0; i < 60; i += 20) {
            write(Arrays.copyOfRange(entry, i, i + 20));
        }
        assertEquals(0x32, answer.getValue()[2]);
        assertEquals(0x40, MetroQrCodeOperator.QR_DATA[28]);
        assertEquals("0225", ConvertUtil.toHexString(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 29, 31)));
    }

    @Test
    public void aWrongAuthCodeEndsTheConnectionAndShowsTheCodeAgain() throws Exception {
        // Bytes 124 to 127 of the current code, with the first flipped by XOR 0xFF so the auth
        // code no longer matches.
        byte[] wrong = auth(MetroQrCodeOperator.QR_DATA);
        wrong[3] ^= (byte) 0xFF;
        write(wrong);
        // A mismatch cancels the gate's connection and brings the code picture back; the picture
        // returns asynchronously, hence the wait.
        assertTrue(shadowOf(server).isConnectionCancelled(gate));
        assertTrue(JobTests.await(() -> screen.imgScanCode.getVisibility() == View.VISIBLE));
    }

    /** Both gate screens keep the code's files (its process key among them) in the app's own storage, none where other apps read. */
    @Test
    public void theCodesProcessKeyIsKeptInTheAppsOwnStorage() throws Exception {
        // The older screen is started too, so the key files of both screens can be looked for.
        Robolectric.buildActivity(PeripheralActivity.class).setup();
        assertTrue(JobTests.await(() -> kept(screen.getDataDir(), PeripheralActivity.sdCardMetroProcesskeyFile)));
        assertTrue(kept(screen.getDataDir(), PeripheralActivity128.sdCardMetroProcesskeyFile));
        // Nothing whose path ends in .metro may sit under external storage.
        assertFalse(kept(Environment.getExternalStorageDirectory(), ".metro"));
    }

    private static boolean kept(File dir, String fileEnd) {
        // Walks the whole tree under dir and matches on the end of each path string;
        // try-with-resources closes the stream, and an I/O error is rethrown unchecked so the
        // method can be used inside await.
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            return files.anyMatch(file -> file.toString().endsWith(fileEnd));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
