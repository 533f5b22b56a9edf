/*
 * These tests check MD5Util against published MD5 vectors, TriDES.Pboc_des_mac with single and
 * double length keys, and the hex helpers in MetroQrUtils. The double-key case builds its expected
 * value with the platform's DESede cipher, padding the data by hand the same way.
 */
package com.app.shanghai.metro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** MD5 file names and the PBOC MAC of the ride code, against known vectors. */
public class DigestAndMacTest {

    @Test
    public void md5MatchesTheRfc1321Vectors() {
        // The empty string and "abc" are the standard MD5 test inputs; the result is lower-case
        // hex.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.encrypt(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.encrypt("abc"));
    }

    @Test
    public void singleKeyMacIsDesOfThePaddedBlockXorIv() {
        // Seven zero bytes pad to 00..00 80; with this IV the block becomes 0123456789ABCDEF,
        // the classic DES vector: key 133457799BBCDFF1 gives 85E813540F0AB405.
        byte[] key = MetroQrUtils.hexStringToByte("133457799BBCDFF1");
        byte[] iv = MetroQrUtils.hexStringToByte("0123456789ABCD6F");
        // Only the first four bytes of the DES output appear, so the MAC is truncated to four
        // bytes; the hex helper returns upper case.
        assertEquals("85E81354", MetroQrUtils.bytesToHexString(TriDES.Pboc_des_mac(key, iv, new byte[7])));
    }

    @Test
    public void doubleKeyMacOfOneBlockIsTripleDes() throws Exception {
        byte[] key = MetroQrUtils.hexStringToByte("0123456789ABCDEFFEDCBA9876543210");
        byte[] data = "ride".getBytes("US-ASCII");
        // Four data bytes are copied into an eight-byte block, then 0x80 is placed right after
        // them with zeros after that, filling one block.
        byte[] block = Arrays.copyOf(data, 8);
        block[4] = (byte) 0x80;
        // The 16-byte key becomes 24 bytes by repeating its first eight bytes at the end, giving
        // the K1 K2 K1 layout DESede expects.
        byte[] k3 = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k3, 16, 8);
        Cipher ede = Cipher.getInstance("DESede/ECB/NoPadding");
        ede.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k3, "DESede"));
        // The expected MAC is the first four bytes of one triple-DES block; with a zero IV the XOR
        // step leaves the block unchanged.
        byte[] expected = Arrays.copyOf(ede.doFinal(block), 4);
        assertArrayEquals(expected, TriDES.Pboc_des_mac(key, new byte[8], data));
    }

    @Test
    public void counterHexIsShortestAndPaddedToWholeBytes() {
        // 300 is 0x12C, and the odd-length "12C" must come out padded to "012C", which gives the
        // two bytes 01 and 2C.
        assertArrayEquals(new byte[]{0x01, 0x2C}, MetroQrUtils.hexStringToByte(MetroQrUtils.intToHexString(300)));
        // 5 must give a single byte, so the hex string is "05" with no extra leading zero byte.
        assertArrayEquals(new byte[]{0x05}, MetroQrUtils.hexStringToByte(MetroQrUtils.intToHexString(5)));
    }
}
