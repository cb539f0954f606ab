/*
 * Builds hex digests with MessageDigest: a SHA-1 signature over four request values after sorting
 * them, and an MD5 name for disk-cache entries. Both go through digest, which encodes the text as
 * UTF-8 and turns the bytes into two-digit lower-case hex.
 */
package com.telvavex.hbb.android.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Digest helpers: request signatures and cache keys.
 */
public class EncryptUtils {

    /**
     * Signature of a signed url: the four values sorted, joined and hashed with SHA-1, in
     * lower-case hex.
     */
    public static String getEncrypyResult(String appId, String timestamp, String nonce, String secretKey) {
        // String.valueOf turns a null argument into the text "null", which is then sorted and
        // hashed like any other value.
        String[] values = new String[]{String.valueOf(appId), String.valueOf(timestamp), String.valueOf(nonce),
                String.valueOf(secretKey)};
        // Sorting makes the signature independent of argument order. The values are compared as
        // strings, so "10" sorts before "9".
        Arrays.sort(values);
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value);
        }
        return digest("SHA-1", builder.toString());
    }

    /**
     * MD5 of the key in hex, a file-name-safe key for the disk cache.
     */
    public static String hashKeyForDisk(String key) {
        String hash = digest("MD5", key);
        // When MD5 is unavailable, this falls back to the decimal hashCode, so "a" gives "97".
        return hash == null ? String.valueOf(key.hashCode()) : hash;
    }

    private static String digest(String algorithm, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            return bytesToHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(0xFF & b);
            // toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a".
            // Masking with 0xFF turns byte -1 into 255, giving "ff" instead of a negative value.
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }
}
