/*
 * Tests the Xiamen BRT ride code. builder() fills every field with fixed hex and the key. build
 * returns the code as ISO-8859-1 characters, one per byte, which the test turns back into hex. It
 * checks the 87-byte length, the leading fields, a MAC over the transaction fields and a final MAC
 * over everything before it, both the first 8 hex digits of CipherUtils.encrypt under KEY. Further
 * tests show a changed field changes the final bytes, and wrong lengths raise
 * XMBRTQRCodeException.
 */
package com.quavevo.xmbrtlib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quavevo.xmbrtlib.exception.XMBRTQRCodeException;
import com.quavevo.xmbrtlib.helpers.CipherUtils;
import com.quavevo.xmbrtlib.helpers.HexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The Xiamen BRT ride code: its field layout and its two MACs. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCreatorTest {
    /**
     * A 16-byte key written as 32 hex digits.
     */
    private static final String KEY = "0123456789ABCDEFFEDCBA9876543210";

    private static QrCodeCreator.Builder builder() {
        return QrCodeCreator.builder()
                .setOsType("00").setBleMac("A1B2C3D4E5F6").setUserId("11223344556677889900")
                .setUserAuth("CAFEBABE").setBankMac("0BADF00D").setCity("3610").setIndustry("0201")
                .setMerchantNo("0001").setMerchantId("00000042").setCardType("01").setCardCnt("1000")
                .setTransFlag("41").setEnterStation("01020003").setEnterTime("65A0B1C2")
                .setExportStation("00000000").setExportTime("00000000").setTransAmount("0000")
                .setMonthlyAmount("000001F4").setMonthlyCount("0003").setReserved("00000000")
                .setFactor("65A0B000000000F0").setExpire("65A1A000").setConKey(KEY);
    }

    @Test
    public void codeCarriesTheFieldsAndMacsItsKeyReproduces() throws Exception {
        String code = builder().build();

        String hex = HexUtils.bytesToHex(code.getBytes(StandardCharsets.ISO_8859_1));
        // 87 bytes make 174 hex digits.
        assertEquals(87 * 2, hex.length());
        // 34 hex digits: the 2-digit OS type, the 12-digit BLE MAC and the 20-digit user id.
        assertEquals("00A1B2C3D4E5F611223344556677889900", hex.substring(0, 34));
        String transaction = "41" + "01020003" + "65A0B1C2" + "00000000" + "00000000" + "0000" + "000001F4" + "0003" + "00000000";
        // The transaction block is located by searching, so the check assumes its first occurrence
        // is the real field run.
        int macAt = hex.indexOf(transaction) + transaction.length();
        assertEquals(CipherUtils.encrypt(transaction, KEY).substring(0, 8), hex.substring(macAt, macAt + 8));
        // After the 4-byte transaction MAC come the 16-digit factor and the 8-digit expiry.
        assertEquals("65A0B000000000F0" + "65A1A000", hex.substring(macAt + 8, macAt + 32));
        // The final MAC covers every byte before its own 4 bytes.
        String body = hex.substring(0, hex.length() - 8);
        assertEquals(CipherUtils.encrypt(body, KEY).substring(0, 8), hex.substring(hex.length() - 8));
    }

    @Test
    public void aChangedFieldChangesTheAppMac() {
        String a = builder().build();
        String b = builder().setMonthlyCount("0004").build();
        // Characters 84-86 are the last three of the four final MAC bytes at 83-86, so they change
        // when the monthly count changes.
        assertTrue(!a.substring(84).equals(b.substring(84)));
    }

    @Test
    public void wrongFieldLengthOrKeyIsRefused() {
        try {
            // A 6-digit MAC instead of 12 digits; the error message starts with the field name.
            builder().setBleMac("A1B2C3").build();
            fail();
        } catch (XMBRTQRCodeException e) {
            assertTrue(e.getMessage().startsWith("BleMac"));
        }
        try {
            builder().setConKey("0123").build();
            fail();
        } catch (XMBRTQRCodeException e) {
            assertTrue(e.getMessage().contains("conProKey"));
        }
    }
}
