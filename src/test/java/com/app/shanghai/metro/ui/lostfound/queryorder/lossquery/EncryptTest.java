package com.app.shanghai.metro.ui.lostfound.queryorder.lossquery;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The masks the loss form and query show, which LossQueryActivity compares to know an untouched field. */
public class EncryptTest {

    @Test
    public void nameKeepsOnlyItsLastCharacter() {
        assertEquals("**丰", Encrypt.nameEncrypt("张三丰"));
        assertEquals("", Encrypt.nameEncrypt(null));
    }

    @Test
    public void mobileKeepsFirstThreeAndLastFourDigits() {
        assertEquals("138****8000", Encrypt.mobileEncrypt("13800138000"));
        assertEquals("12345", Encrypt.mobileEncrypt("12345"));
        assertEquals("", Encrypt.mobileEncrypt(""));
    }
}
