package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Result of one utterance: the hypotheses, best first, the request id and, when requested, the
 * voice biometry.
 */
public final class Recognition {

    @NonNull
    private final RecognitionHypothesis[] hypotheses;
    @NonNull
    private final String requestId;
    @Nullable
    private final Biometry biometry;

    public Recognition(@NonNull RecognitionHypothesis[] hypotheses, @NonNull String requestId, @Nullable Biometry biometry) {
        this.hypotheses = hypotheses;
        this.requestId = requestId;
        this.biometry = biometry;
    }

    @NonNull
    public RecognitionHypothesis[] getHypotheses() {
        return hypotheses;
    }

    /**
     * The first hypothesis, or an empty string when there is none.
     */
    @NonNull
    public String getBestResultText() {
        return hypotheses.length == 0 ? "" : hypotheses[0].getNormalized();
    }

    @NonNull
    public String getRequestId() {
        return requestId;
    }

    @Nullable
    public Biometry getBiometry() {
        return biometry;
    }
}
