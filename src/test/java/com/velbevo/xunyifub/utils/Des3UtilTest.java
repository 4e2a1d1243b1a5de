/*
 * Encrypts request text with Des3Util and decrypts it back, checking that the cipher text is one
 * line without spaces, hides the plain text and gives back the exact input, including a whole
 * 8-byte block and the empty string.
 */
package com.velbevo.xunyifub.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class Des3UtilTest {

    @Test
    public void requestDataSurvivesTheRoundTripAsOneLineOfCipherText() throws Exception {
        String requestData = "{\"data\":{\"username\":\"A1000\",\"password\":\"代理商密码\"}}";
        String cipher = Des3Util.encode(requestData);
        assertFalse(cipher.contains(" ") || cipher.contains("\n"));
        assertFalse(cipher.contains("A1000"));
        assertEquals(requestData, Des3Util.decode(cipher));
        // a text of whole 8-byte blocks and a short one keep their exact length
        assertEquals("12345678", Des3Util.decode(Des3Util.encode("12345678")));
        assertEquals("", Des3Util.decode(Des3Util.encode("")));
        // Texts that differ by one character give different cipher text.
        assertNotEquals(Des3Util.encode("a"), Des3Util.encode("b"));
    }
}
