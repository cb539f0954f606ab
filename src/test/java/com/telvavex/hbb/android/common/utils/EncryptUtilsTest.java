/*
 * Pins EncryptUtils' disk-key hash and its request signature, which sorts its values before
 * hashing so argument order doesn't matter.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptUtilsTest {

    @Test
    public void diskKeyIsMd5InHex() {
        // 32 hex digits, the 16 bytes of an MD5 digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.hashKeyForDisk("abc"));
    }

    @Test
    public void signatureIsSha1OfTheSortedValues() {
        // "10" < "1700000000000" < "token" < "user" sorted, joined, then SHA-1.
        String expected = EncryptUtils.getEncrypyResult("user", "token", "1700000000000", "10");
        assertEquals(expected, EncryptUtils.getEncrypyResult("token", "1700000000000", "10", "user"));
        // 40 hex digits, the 20 bytes of a SHA-1 digest.
        assertEquals(40, expected.length());
        // The empty value sorts first under String order.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncryptUtils.getEncrypyResult("a", "b", "c", ""));
    }
}
