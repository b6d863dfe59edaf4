/*
 * Immutable pair of a recognized text and its confidence score; it is one entry of a Recognition's
 * hypotheses.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * One recognized variant of the utterance with its confidence.
 */
public final class RecognitionHypothesis {

    @NonNull
    private final String normalized;
    /**
     * Stored as given. GoogleRecognizerImpl sets it to 0 when the platform gives no score for this
     * entry.
     */
    private final float confidence;

    public RecognitionHypothesis(@NonNull String normalized, float confidence) {
        this.normalized = normalized;
        this.confidence = confidence;
    }

    @NonNull
    public String getNormalized() {
        return normalized;
    }

    public float getConfidence() {
        return confidence;
    }

    @NonNull
    @Override
    public String toString() {
        return "RecognitionHypothesis{normalized='" + normalized + "', confidence=" + confidence + '}';
    }
}
