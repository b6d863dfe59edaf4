/*
 * Holds a playback position as a fraction of a total duration and works out the elapsed and
 * remaining milliseconds once. Equality, hashing and the text form use only progress and total,
 * because those two values determine the derived times.
 */
package app.music.content;

import java.util.Objects;

public final class ProgressData {

    public final double progress;

    public final long totalTimeMillis;

    public final long elapsedTimeMillis;

    public final long remainingTimeMillis;

    public ProgressData(double progress, long totalTimeMillis) {
        this.progress = progress;
        this.totalTimeMillis = totalTimeMillis;
        // The cast truncates toward zero. For example, total 10000 with progress 0.33335 gives
        // elapsed 3333 and remaining 6667, so elapsed plus remaining always equals total.
        long elapsed = (long) (totalTimeMillis * progress);
        this.elapsedTimeMillis = elapsed;
        this.remainingTimeMillis = totalTimeMillis - elapsed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressData)) {
            return false;
        }
        ProgressData progressData = (ProgressData) obj;
        // Boxed comparison uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with doubleToLongBits in hashCode.
        if (!Objects.equals(Double.valueOf(this.progress), Double.valueOf(progressData.progress))) {
            return false;
        }
        return this.totalTimeMillis == progressData.totalTimeMillis;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.progress);
        long j = this.totalTimeMillis;
        return (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        return "ProgressData(progress=" + this.progress + ", totalTimeMillis=" + this.totalTimeMillis + ")";
    }
}
