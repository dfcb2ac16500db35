package com.misarel.gsp.android.base.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts or decrypts a whole stream with DES in CBC mode and PKCS#5/7 padding, using an 8-byte
 * key and an 8-byte IV.
 */
public class DesPKCS7Encrypter {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public DesPKCS7Encrypter(byte[] key, byte[] iv) {
        this.key = new SecretKeySpec(key, "DES");
        this.iv = new IvParameterSpec(iv);
    }

    public void encrypt(InputStream in, OutputStream out) throws GeneralSecurityException, IOException {
        crypt(Cipher.ENCRYPT_MODE, in, out);
    }

    public void decrypt(InputStream in, OutputStream out) throws GeneralSecurityException, IOException {
        crypt(Cipher.DECRYPT_MODE, in, out);
    }

    /**
     * Reads in to its end and writes the result to out. Neither stream is closed.
     */
    private void crypt(int mode, InputStream in, OutputStream out) throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key, iv);
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            byte[] chunk = cipher.update(buffer, 0, read);
            if (chunk != null) {
                out.write(chunk);
            }
        }
        out.write(cipher.doFinal());
    }
}
