package com.zenlazo.learn.app.common.utils;

/**
 * to hold aes key here
 */
public final class AesKeyHolder {
    // Placeholder for the 16-byte AES key
    public final static byte[] key = new byte[16];
}
