/*
 * Value object holding three float track parameters, bpm, hue and energy, compared and hashed over
 * all three.
 */
package playback2;

public final class TrackParameters2 {
    /**
     * Arguments follow the constructor order bpm, hue, energy, not the field order, so 280 is the
     * hue and 0.5 is the energy.
     */
    public static final TrackParameters2 DEFAULT = new TrackParameters2(
            120.0F,
            280.0F,
            0.5F
    );
    public final float bpm;
    public final float energy;
    public final float hue;

    public TrackParameters2(float bpm, float hue, float energy) {
        this.bpm = bpm;
        this.hue = hue;
        this.energy = energy;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackParameters2)) {
            return false;
        }
        TrackParameters2 trackParameters = (TrackParameters2) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.bpm, trackParameters.bpm)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.hue, trackParameters.hue)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.energy, trackParameters.energy)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the float bit patterns as (bpm * 31 + hue) * 31 + energy, with int overflow
        // wrapping silently.
        return Float.floatToIntBits(this.energy) + (Float.floatToIntBits(this.hue) + Float.floatToIntBits(this.bpm) * 31) * 31;
    }

    public String toString() {
        return "TrackParameters(bpm=" + this.bpm + ", hue=" + this.hue + ", energy=" + this.energy + ')';
    }
}
