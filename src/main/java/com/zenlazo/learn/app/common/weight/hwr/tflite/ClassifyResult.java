/*
 * Immutable pair of a classifier label and its confidence score.
 */
package com.zenlazo.learn.app.common.weight.hwr.tflite;

public final class ClassifyResult {

    public final String label;
    public final float confidence;

    public ClassifyResult(String label, float confidence) {
        this.label = label;
        this.confidence = confidence;
    }
}
