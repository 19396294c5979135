/*
 * Declares encryption of raw bytes or of text into a byte array, with each path's checked JCA
 * exceptions passed on to callers. It also carries an empty Companion singleton and an empty
 * Defaults holder.
 */
package com.moloco.sdk.internal.services.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

public interface Encryptor {
    @NotNull
    public static final Companion COMPANION = Companion.$$INSTANCE;

    byte[] encryptBytes(byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * The exception set differs from encryptBytes: text encryption may throw
     * InvalidKeySpecException but not InvalidAlgorithmParameterException, so callers must handle
     * each method's own list.
     */
    byte[] encryptText(String str) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }

    public static final class Defaults {
    }
}
