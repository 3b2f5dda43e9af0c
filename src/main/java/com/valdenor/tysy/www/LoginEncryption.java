/*
 * Encrypts a string with AES in CBC mode and returns it as Base64, and decode reverses those
 * steps. Both methods build the cipher from the same static key bytes, which also serve as the IV.
 * So only text produced by encode with that key decodes back to the original.
 */
package com.valdenor.tysy.www;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginEncryption {

    private static final String algorithm = "AES";
    private static final String transformation = "AES/CBC/NoPadding";
    private static final byte[] key = "REPLACE_WITH_KEY".getBytes();

    public static String encode(String content) throws Exception {


        Cipher cipher = Cipher.getInstance(transformation);
        int blockSize = cipher.getBlockSize();

        // NoPadding: zero-fill the plaintext up to a whole number of blocks
        byte[] dataBytes = content.getBytes();
        int plaintextLength = dataBytes.length;
        if (plaintextLength % blockSize != 0) {
            // Rounds the length up to a whole number of blocks. With 16-byte AES blocks, a 20-byte
            // input gives 20 % 16 = 4, so 12 zero bytes are added for a total of 32. A length that
            // is already a multiple of 16 stays the same.
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }

        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

        SecretKeySpec keyspec = new SecretKeySpec(key, algorithm);
        IvParameterSpec ivspec = new IvParameterSpec(key);

        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

        byte[] encrypted = cipher.doFinal(plaintext);

        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decode(String decodeString) throws Exception {
        byte[] encryptedData = Base64.decode(decodeString, Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance(transformation);

        SecretKeySpec keyspec = new SecretKeySpec(key, algorithm);
        IvParameterSpec ivspec = new IvParameterSpec(key);

        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
        byte[] original = cipher.doFinal(encryptedData);

        // The zero bytes added by encode fall at or below the space character, so trim removes
        // them. It also strips any leading or trailing whitespace that the original text had.
        return new String(original).trim();
    }

}
