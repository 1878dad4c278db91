/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the static key
 * field, and carries ciphertext as Base64 text. Each call builds a fresh Cipher, so no state is
 * kept between calls. Any failure prints the stack trace and returns an empty string.
 */
package com.zenlazo.learn.app.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    // Placeholder for the 16-byte AES key
    public static final byte[] key = new byte[16];

    public static final CryptoUtils instance = new CryptoUtils();

    public static String decrypt(String ciphertext) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParams = new IvParameterSpec(new byte[16]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
            // DEFAULT decoding ignores the line breaks that DEFAULT encoding inserts into long
            // output.
            byte[] decodedBytes = Base64.decode(ciphertext, Base64.DEFAULT);
            // A wrong key or altered input makes doFinal throw on bad padding, which ends in the
            // empty-string return.
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, "utf8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String encrypt(String plaintext) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParams = new IvParameterSpec(new byte[16]);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);
            byte[] encryptedBytes = cipher.doFinal(plaintext.getBytes("utf8"));
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
