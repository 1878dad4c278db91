/*
 * An exception that carries the numeric reason an update check failed, with the code also written
 * into its message.
 */
package com.zenlazo.learn.common.update;

/**
 * Why an update check ended without an answer: 2002 not on Wi-Fi, 2003 offline with nothing cached,
 * 2004 the check request failed, 2005 the answer could not be read.
 */
public class UpdateError extends Exception {
    /**
     * The code is public and final, so callers can branch on it without parsing the message.
     */
    public final int code;

    public UpdateError(int code) {
        super("update error " + code);
        this.code = code;
    }
}
