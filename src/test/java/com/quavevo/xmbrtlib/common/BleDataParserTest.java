/*
 * Tests the Xiamen BRT gate-packet parser. XMBRTLib is initialised with a rider id and a BLE MAC
 * before each test, and each parser is built with a listener that records sent replies and
 * entries. Bytes are fed through onDataReceived in chunks, as BLE delivers them. A complete entry
 * packet must produce one reply, one onEnter with the parsed fields, and a transaction readable
 * from DataBaseManager. A padded last chunk is still accepted, and an oversized packet is dropped.
 */
package com.quavevo.xmbrtlib.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import com.quavevo.xmbrtlib.database.DataBaseManager;
import com.quavevo.xmbrtlib.helpers.HexUtils;
import com.quavevo.xmbrtlib.listener.OnDataProcessListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Gate packets of the Xiamen BRT code: reassembly, the time reply and the stored passage. */
@RunWith(RobolectricTestRunner.class)
public class BleDataParserTest {
    /**
     * Replies the parser asks to send back to the gate.
     */
    private final List<byte[]> sent = new ArrayList<>();
    /**
     * Entries reported through onEnter; exits, BOM events and processing errors are ignored.
     */
    private final List<TransactionBean> entries = new ArrayList<>();

    private final OnDataProcessListener listener = new OnDataProcessListener() {
        @Override public void onSend(byte[] bytes) { sent.add(bytes); }
        @Override public void onEnter(TransactionBean enterBean) { entries.add(enterBean); }
        @Override public void onExit(TransactionBean exitBean) { }
        @Override public void onBom(TransactionBean exitEnterBean) { }
        @Override public void onProcessError(int code) { }
    };

    @Before
    public void setUp() {
        XMBRTLib.init(RuntimeEnvironment.getApplication(), "rider-1", "A1B2C3D4E5F6");
    }

    /**
     * Puts a two-byte length header before the body, with the high byte left zero. The body's 108
     * hex digits make 54 bytes, so packet[1] is 54 and the packet is 56 bytes. The byte cast would
     * only hold bodies up to 255 bytes.
     */
    private static byte[] entryPacket() {
        String payload = "21" + "07" + "6A" + "01020003" + "3100000000000099" + "65A0B1C2" + "41"
                + "01020003" + "65A0B1C2" + "00000000" + "00000000" + "0000" + "000001F4" + "0003"
                + "DEADBEEF" + "1000" + "00000000";
        byte[] body = HexUtils.hexToBytes(payload);
        byte[] packet = new byte[body.length + 2];
        packet[1] = (byte) body.length;
        System.arraycopy(body, 0, packet, 2, body.length);
        return packet;
    }

    @Test
    public void entryInTwoChunksIsAnsweredStoredAndReported() {
        BleDataParser parser = BleDataParser.builder().setListener(listener).build();
        byte[] packet = entryPacket();
        // The first 20 bytes are the header plus 18 of the 54 body bytes, so nothing can be
        // reported yet.
        parser.onDataReceived(Arrays.copyOfRange(packet, 0, 20));
        assertTrue(entries.isEmpty());
        // The remaining 36 bytes complete the declared length, which triggers the reply, the
        // report and the stored record.
        parser.onDataReceived(Arrays.copyOfRange(packet, 20, packet.length));

        assertEquals(1, sent.size());
        assertArrayEquals(new byte[]{0x00, 0x06, 0x22, 0x07}, Arrays.copyOf(sent.get(0), 4));
        assertEquals(1, entries.size());
        TransactionBean entry = entries.get(0);
        assertEquals("01020003", entry.getStrEntSite());
        assertEquals("3100000000000099", entry.getStrAgmNum());
        // 0x65A0B1C2 is below 0x7FFFFFFF, so it parses as a positive int.
        assertEquals(0x65A0B1C2, Integer.parseInt(entry.getStrTransTime(), 16));
        // A new DataBaseManager reads back what the parser stored; the flag 41 and the sum
        // 000001F4 come from the payload.
        TransactionBean stored = new DataBaseManager(RuntimeEnvironment.getApplication()).loadTransaction();
        assertEquals("41", stored.getStrTransFlag());
        assertEquals("000001F4", stored.getStrThisSum());
    }

    @Test
    public void entryWhoseLastChunkIsPaddedIsReported() {
        BleDataParser parser = BleDataParser.builder().setListener(listener).build();
        byte[] packet = entryPacket();
        parser.onDataReceived(Arrays.copyOfRange(packet, 0, 20));
        // Arrays.copyOfRange past the end pads the chunk with four zero bytes beyond the declared
        // length.
        parser.onDataReceived(Arrays.copyOfRange(packet, 20, packet.length + 4));
        assertEquals(1, entries.size());
    }

    @Test
    public void packetLongerThanTheBufferIsDropped() {
        BleDataParser parser = BleDataParser.builder().setListener(listener).build();
        // Read big-endian, as entryPacket lays the header out, 02 01 declares a 513-byte body, but
        // only two bytes follow.
        parser.onDataReceived(new byte[]{0x02, 0x01, 0x21, 0x00});
        assertTrue(sent.isEmpty());
        assertTrue(entries.isEmpty());
        // No reply or entry results, and the stored transaction then reads back with flag 81.
        assertEquals("81", new DataBaseManager(RuntimeEnvironment.getApplication()).loadTransaction().getStrTransFlag());
    }
}
