/*
 * Builds MetroQrCodeInfo values from fixed server fields and checks that MetroQrCodeOperator128
 * produces a 128-byte code whose last 4 bytes are a MAC of the first 124 under the process key. It
 * also checks that the operator answers a gate's auth request with bytes of that code. The
 * operator is called statically, so each test refreshes with good info first and its later calls
 * depend on that fill. A null refresh after a failed fill is refused with QRCODE_REFERSH.
 */
package com.zenvono.library.qrcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.exception.MetroQrCodeException;
import com.zenvono.library.exception.MetroQrCodeExcetpionType;
import com.zenvono.library.util.ConvertUtil;
import com.zenvono.library.util.MacUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Shanghai 128-byte ride code: assembly from the server's data and the gate's auth. */
@RunWith(RobolectricTestRunner.class)
public class MetroQrCodeOperator128Test {
    /**
     * The 16-byte process key in hex, which the test also uses to recompute the MAC.
     */
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";

    private static MetroQrCodeInfo info(String bluetoothAddress) {
        MetroQrCodeInfo info = new MetroQrCodeInfo();
        info.setQrInterval(30);
        info.setProcessKey(KEY);
        info.setOperatorOS((byte) 0);
        info.setBluetoothAddress(bluetoothAddress);
        info.setUserToken("11223344556677889900");
        info.setCertCode("0A0B0C0D");
        info.setCardMac("01020304");
        info.setLocation("FFFF");
        info.setCardType("01");
        info.setProcessDataMac("05060708");
        // server time (the code's UTC+8 seconds) 10 s ago, valid for 60 minutes
        info.setFactor(ConvertUtil.intToHex(ConvertUtil.getUnixTimestamp() - 10) + "0000" + "003C");
        info.setCardChildType("01");
        info.setActiveTime("00000000");
        info.setStationCode1("00000000");
        info.setStationCode2("00000000");
        info.setRangeMark("00");
        info.setVaildHours("0018");
        info.setExtendMac("00000000");
        return info;
    }

    @Test
    public void serverDataMakesACodeTheGateCanAuthenticate() {
        String hex = MetroQrCodeOperator128.refreshQrCode(info("A1B2C3D4E5F6"));

        byte[] code = ConvertUtil.hexToBytes(hex);
        assertEquals(128, code.length);
        assertEquals("A1B2C3D4E5F6", MetroQrCodeOperator128.getBluetoothAddressHex());
        // Bytes 57 and 58, read as a big-endian number, must equal 1.
        assertEquals(1, Integer.parseInt(ConvertUtil.toHexString(Arrays.copyOfRange(code, 57, 59)), 16));
        // The MAC is taken under KEY with an 8-byte zero IV over bytes 0 to 123.
        byte[] authCode = MacUtil.computeMac(ConvertUtil.hexToBytes(KEY), new byte[8], Arrays.copyOfRange(code, 0, 124));
        assertArrayEquals(authCode, Arrays.copyOfRange(code, 124, 128));

        // The gate request is 00 05, the count of the five bytes that follow, then command 0x33
        // and the four MAC bytes.
        byte[] request = new byte[]{0x00, 0x05, 0x33, authCode[0], authCode[1], authCode[2], authCode[3]};
        byte[] reply = MetroQrCodeOperator128.verifyAuthResponse(false, request);
        // The reply carries command 0x34 and, in bytes 3 to 6, code bytes 17 to 20.
        assertEquals(0x34, reply[2]);
        assertArrayEquals(Arrays.copyOfRange(code, 17, 21), Arrays.copyOfRange(reply, 3, 7));
    }

    @Test
    public void wrongAuthCodeAndMalformedAddressAreRefused() {
        MetroQrCodeOperator128.refreshQrCode(info("A1B2C3D4E5F6"));
        try {
            // Four bytes that do not match the current code's MAC are refused with
            // QRCODE_DATA_ERROR.
            MetroQrCodeOperator128.verifyAuthResponse(false, new byte[]{0x00, 0x05, 0x33, 1, 2, 3, 4});
            fail();
        } catch (MetroQrCodeException e) {
            assertEquals(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, e.getType());
        }
        try {
            // A 3-byte address (6 hex chars) instead of 6 bytes is refused with QRCODE_DATA_ERROR.
            MetroQrCodeOperator128.refreshQrCode(info("A1B2C3"));
            fail();
        } catch (MetroQrCodeException e) {
            assertEquals(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, e.getType());
        }
    }

    @Test
    public void aFailedServerFillIsNotRefreshedOffline() {
        MetroQrCodeOperator128.refreshQrCode(info("A1B2C3D4E5F6"));
        try {
            MetroQrCodeOperator128.refreshQrCode(info("A1B2C3"));
            fail();
        } catch (MetroQrCodeException expected) {
        }
        try {
            // After the failed fill, a refresh with no new info is refused with QRCODE_REFERSH
            // instead of rebuilding the earlier good code.
            MetroQrCodeOperator128.refreshQrCode(null);
            fail();
        } catch (MetroQrCodeException e) {
            assertEquals(MetroQrCodeExcetpionType.QRCODE_REFERSH, e.getType());
        }
    }
}
