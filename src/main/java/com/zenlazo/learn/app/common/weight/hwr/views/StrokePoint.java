/*
 * Immutable integer x and y position of one touch sample.
 */
package com.zenlazo.learn.app.common.weight.hwr.views;

public final class StrokePoint {

    public final int x;
    public final int y;

    public StrokePoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
