/*
 * Builds a fresh Cipher on every call from the string key, so the two public methods share no
 * state and must be given the same key to round-trip.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5) of request and response bodies; the cipher text travels as Base64.
 */
public class DesUtils {

    public static String encryptDES(String text, String key) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the Base64 on one line, and decryptDES expects that same form.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decryptDES(String text, String key) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // The key is read as UTF-8 bytes and needs at least 8 of them, or DESKeySpec and the copy
        // below throw; a 3-character Chinese key is 9 bytes and passes.
        byte[] keyBytes = key.getBytes("UTF-8");
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        byte[] iv = new byte[8];
        System.arraycopy(keyBytes, 0, iv, 0, 8);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec), new IvParameterSpec(iv));
        return cipher;
    }
}
