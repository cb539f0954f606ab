/*
 * Checks the phone, password and user-name patterns at their edges, and that the dialer refuses a
 * link that isn't tel.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.checkPhone("13800138000"));
        assertFalse(RegexUtils.checkPhone("23800138000"));
        // Ten digits, one short.
        assertFalse(RegexUtils.checkPhone("1380013800"));
        // Eleven characters, but a letter among them.
        assertFalse(RegexUtils.checkPhone("1380013800a"));
        // null is refused instead of throwing.
        assertFalse(RegexUtils.checkPhone(null));
    }

    @Test
    public void passwordIsSixToTwelveLettersAndDigits() {
        assertTrue(RegexUtils.checkPwd("abc123"));
        assertTrue(RegexUtils.checkPwd("abcdef123456"));
        // Five and thirteen characters fall just outside 6 to 12, and a sign such as ! is refused
        // at any length.
        assertFalse(RegexUtils.checkPwd("abc12"));
        assertFalse(RegexUtils.checkPwd("abcdef1234567"));
        assertFalse(RegexUtils.checkPwd("abcdefg!"));
    }

    @Test
    public void userNameHoldsOnlyChineseOrLetters() {
        assertTrue(RegexUtils.checkUserName("张小明"));
        assertTrue(RegexUtils.checkUserName("Alice"));
        assertFalse(RegexUtils.checkUserName("Alice1"));
        // A blank between Chinese characters is refused.
        assertFalse(RegexUtils.checkUserName("张 三"));
    }

    @Test
    public void dialerTakesOnlyTelLinks() {
        // Passing a null context shows the link is refused before any context is used.
        assertFalse(ToolPhone.callPhoneByUrl(null, "http://example.com"));
    }
}
