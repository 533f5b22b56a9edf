/*
 * Checks the Guangzhou on-phone code. setUp stores the rider id through GZQRLib before each test.
 * The first test reverses the code's encoding with toHex and checks its parts in order: card data,
 * a 4-byte time, a block ending in 00, 20 and the user id's hex, then a 32-byte check value. The
 * second test expects an IllegalStateException for card data starting 0101 paired with a 2-byte
 * key.
 */
package com.melrerex.gzmetrolite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.crypto.DefaultCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** The Guangzhou code: made on the phone from the cached card data, the time and the rider key. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {
    /**
     * A 16-byte key written as 32 hex digits.
     */
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";
    /**
     * Without its dashes this id is 32 ASCII characters, which matches the 0x20 length byte the
     * first test expects before it.
     */
    private static final String USER_ID = "0f8fad5b-d9cb-469f-a165-70867728950e";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        GZQRLib.setAppUserId(context, USER_ID);
    }

    /** the code back to hex: two raw header chars, then Base64 */
    private static String toHex(String code) {
        // ISO-8859-1 turns each of the two header characters back into the byte of the same value.
        byte[] head = code.substring(0, 2).getBytes(StandardCharsets.ISO_8859_1);
        return QrCodeUtils.bytesToHex(head) + QrCodeUtils.bytesToHex(Base64.decode(code.substring(2), Base64.DEFAULT));
    }

    @Test
    public void codeCarriesCardDataTimeAndTheKeysCheckValue() throws Exception {
        String cardData = "0102" + "7FFFFFFF" + "0A0B0C";
        String hex = toHex(QrCodeUtils.generateQrCode(context, cardData, "3100000000000001", KEY, 0));

        assertTrue(hex.startsWith(cardData));
        // The 8 hex digits after the card data are a big-endian count of seconds, which must be
        // within 5 s of now.
        long time = Long.parseLong(hex.substring(cardData.length(), cardData.length() + 8), 16);
        assertTrue(Math.abs(time - System.currentTimeMillis() / 1000L) <= 5);
        String userHex = QrCodeUtils.bytesToHex(USER_ID.replace("-", "").getBytes());
        // Everything between the card data and the final 64 hex digits, which are the 32-byte
        // check value.
        String timestampPart = hex.substring(cardData.length(), hex.length() - 64);
        assertTrue(timestampPart.endsWith("00" + "20" + userHex));
        byte[] input = QrCodeUtils.hexStringToBytes(cardData + timestampPart);
        // The check value equals DefaultCipher.decrypt applied to the card data plus that middle
        // block, under the same key.
        assertEquals(QrCodeUtils.bytesToHex(DefaultCipher.decrypt(input, KEY)), hex.substring(hex.length() - 64));
    }

    @Test(expected = IllegalStateException.class)
    public void oldFormatWithAnUnusableKeyIsRefused() {
        String cardData = "0101" + "7FFFFFFF" + "0A0B0C";
        // The key here is only 2 bytes, unlike the 16-byte KEY.
        QrCodeUtils.generateQrCode(context, cardData, "3100000000000001", "0011", 0);
    }
}
