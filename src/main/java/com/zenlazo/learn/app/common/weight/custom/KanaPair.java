/*
 * Mutable holder pairing a reading string with a kana string.
 */
package com.zenlazo.learn.app.common.weight.custom;

public final class KanaPair {
    public String reading;
    public String kana;
}
