/*
 * Immutable value object holding an integer score, which Gson serializes under the JSON key
 * "score". Equality and hash depend only on that score.
 */
package app.promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionSubmission {
    @SerializedName("score")
    private final int score;

    public PromotionSubmission(int score) {
        this.score = score;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionSubmission)) return false;

        PromotionSubmission that = (PromotionSubmission) other;

        return score == that.score;
    }

    @Override
    public int hashCode() {
        // The score itself serves as the hash, which matches equals comparing only score.
        return score;
    }

    @Override
    public String toString() {
        return androidx.constraintlayout.core.a_2.a("PromotionSubmission(score=", score, ")");
    }
}
