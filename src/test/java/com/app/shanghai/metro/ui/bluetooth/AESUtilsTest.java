package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ride-code files on the device open only with the mobile they were written for. */
@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {

    @Test
    public void aFileOpensOnlyWithItsOwnersMobile() {
        String saved = AESUtils.encrypt("13800000000", "0A1B2C");
        assertEquals("0A1B2C", AESUtils.decrypt("13800000000", saved));
        try {
            AESUtils.decrypt("13900000000", saved);
            fail("another user's mobile opened the file");
        } catch (IllegalStateException expected) {
        }
    }
}
