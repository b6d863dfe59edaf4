/*
 * Immutable snapshot of playback progress, duration and speed. It also holds a progress ratio and
 * a per-second value equal to 1000 times the speed. The constructor stores values as given, while
 * copy and fromRatio clamp them. Equality and hashing cover progress, duration and speed only,
 * with speed compared by its bit pattern in both.
 */
package app.position;

import app.utils.SecurityUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class PlayerPosition {
    public static final PlayerPosition EMPTY = null;
    public static final PlayerPosition INITIAL;
    public final long durationMs;
    public final long progressMs;
    public final long msPerSecond;
    public final double progressRatio;
    public final double speedFactor;

    static {
        // Starting state: no progress, the largest long as duration and speed 1, so the ratio is
        // effectively zero.
        INITIAL = new PlayerPosition(0, Long.MAX_VALUE, 1.0);
    }

    public PlayerPosition(long progressMs, long durationMs, double speedFactor) {
        this.progressMs = progressMs;
        this.durationMs = durationMs;
        this.speedFactor = speedFactor;
        double ratio = 0.0;
        // A zero or negative duration yields ratio 0 instead of dividing. E.g. 30000 of 120000 ms
        // gives 0.25, and speed 1.5 gives msPerSecond 1500.
        if (durationMs > 0)
            ratio = ((double) progressMs / (double) durationMs);
        this.progressRatio = ratio;
        this.msPerSecond = (long) ((double) 1000 * speedFactor);
    }

    /**
     * Only progress is forwarded: mask bit 1 drops it, and duration and speed are always passed as
     * null, so copy keeps the source values.
     */
    public static /* synthetic */ PlayerPosition copy$default(PlayerPosition positionState, Long millis, Long duration, Double speedFactor, int mask) {
        if ((mask & 1) != 0) {
            millis = null;
        }

        return positionState.copy(millis, null, null);
    }

    public static final PlayerPosition fromRatio(double ratio, long durationMs, double speedFactor) {
        // Mask 6 leaves bit 1 clear, so the computed progress survives; e.g. ratio 0.25 of 200000
        // ms becomes 50000 ms, which copy then clamps to the duration.
        return copy$default(new PlayerPosition(0, durationMs, speedFactor), (long) (ratio * (double) durationMs), null, null, 6);
    }

    public final PlayerPosition copy(Long progressMs, Long durationMs, Double speedFactor) {
        if (speedFactor == null)
            speedFactor = this.speedFactor;

        // A negative speed becomes 0, the duration is raised to at least 0, and progress is
        // clamped to [0, duration]; e.g. progress 1500 with duration 1000 becomes 1000.
        double clampedSpeed = speedFactor < 0.0 ? 0.0d : speedFactor;
        long durationRounded = SecurityUtilsKt.coerceAtLeastLong(durationMs == null ? this.durationMs : durationMs, 0L);
        long progressCoerced = SecurityUtilsKt.coerceIn(progressMs == null ? this.progressMs : progressMs, 0L, durationRounded);
        return new PlayerPosition(progressCoerced, durationRounded, clampedSpeed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof PlayerPosition))
            return false;

        PlayerPosition that = (PlayerPosition) other;
        if (this.progressMs != that.progressMs)
            return false;

        if (this.durationMs != that.durationMs)
            return false;

        return Intrinsics.areEqual((Object) this.speedFactor, that.speedFactor);
    }

    @Override
    public int hashCode() {
        long m1 = this.progressMs;
        long m2 = this.durationMs;
        long m3 = Double.doubleToLongBits(this.speedFactor);
        return (((((int) m1 ^ (int) (m1 >>> 32)) * 31) + ((int) m2 ^ (int) (m2 >>> 32))) * 31) + ((int) m3 ^ (int) (m3 >>> 32));
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("PlayerPosition(progressMs=")
                .append(progressMs)
                .append(", durationMs=")
                .append(durationMs)
                .append(", speedFactor=")
                .append(speedFactor)
                .append(')')
                .toString();
    }
}
