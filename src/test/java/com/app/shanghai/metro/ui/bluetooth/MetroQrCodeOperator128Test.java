/*
 * Builds a code of 116 counting bytes, a server time ten seconds back, a 60-minute validity and a
 * zero word, and loads it. It then checks that the 128-byte split and the compact split both end
 * with the app auth code computed from the current code.
 */
package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;

import com.zenvono.library.util.ConvertUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gate screens' code splits: the app auth code is field 32 of the 128-byte form and field 20 of the 84-byte form. */
@RunWith(RobolectricTestRunner.class)
public class MetroQrCodeOperator128Test {
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";

    @Test
    public void bothSplitsEndWithTheAppAuthCode() {
        StringBuilder code = new StringBuilder();
        // Each byte's value is its own index, 00 to 73 hex, so a field from either split can be
        // matched to its place in the code.
        for (int i = 0; i < 116; i++) {
            code.append(String.format("%02X", i));
        }
        // server time 10 s ago, valid for 60 minutes
        code.append(ConvertUtil.intToHex(ConvertUtil.getUnixTimestamp() - 10)).append("0000003C").append("00000000");
        MetroQrCodeOperator.initQrCode(code.toString(), KEY, "", Data8018.json, true, true);

        String current = MetroQrCodeOperator128.getCurrentQrCode();
        String authCode = MetroQrCodeOperator128.calcAppAuthCode(current);
        List<String> full = MetroQrCodeOperator128.spilitQrCode();
        List<String> compact = MetroQrCodeOperator.spilitQrCode();
        assertEquals(33, full.size());
        assertEquals(authCode, full.get(32));
        assertEquals(current.substring(0, 2), full.get(0));
        assertEquals(21, compact.size());
        assertEquals(authCode, compact.get(20));
        // Characters 224 to 232 are bytes 112 to 115, the last four counting bytes.
        assertEquals(current.substring(224, 232), compact.get(18));
    }
}
