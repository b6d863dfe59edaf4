/*
 * Immutable holder of three float measures for a track (bpm, hue and energy), compared by value.
 * Each float is boxed before areEqual, so equals follows Float.equals: NaN matches NaN, and 0.0f
 * differs from -0.0f.
 */
package app.radio2;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch3.HashCombiner;

public final class RadioTrackParameters {
    public final float bpm;
    public final float hue;
    public final float energy;

    public RadioTrackParameters(float bpm, float hue, float energy) {
        this.bpm = bpm;
        this.hue = hue;
        this.energy = energy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioTrackParameters)) {
            return false;
        }
        final RadioTrackParameters that = (RadioTrackParameters) obj;
        return Intrinsics.areEqual((Object) this.bpm, that.bpm)
                && Intrinsics.areEqual((Object) this.hue, that.hue)
                && Intrinsics.areEqual((Object) this.energy, that.energy);
    }

    @Override
    public int hashCode() {
        // bpm and energy enter as floatToIntBits patterns, the same view Float.equals uses. bpm's
        // bits times 31 go with hue through HashCombiner.combine, and energy's bits are added to
        // that result.
        return Float.floatToIntBits(this.energy) + HashCombiner.combine(this.hue, Float.floatToIntBits(this.bpm) * 31, 31);
    }

    @Override
    public String toString() {
        final float bpm = this.bpm;
        final float hue = this.hue;
        final float energy = this.energy;
        final StringBuilder sb = new StringBuilder();
        sb.append("RadioTrackParameters(bpm=");
        sb.append(bpm);
        sb.append(", hue=");
        sb.append(hue);
        sb.append(", energy=");
        sb.append(energy);
        sb.append(')');
        return sb.toString();
    }
}
