/*
 * Value holder pairing a set of audio encoding ids with a maximum channel count, with equality,
 * hashing and a string form over both fields.
 */
package app.android.res;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class HdmiAudioCapabilities {
    public final Set<Integer> encodings;
    public final int maxChannelCount;

    public HdmiAudioCapabilities(Set<Integer> encodings, int maxChannelCount) {
        Intrinsics.checkNotNullParameter(encodings, "encodings");
        // The set is stored as passed, not copied, so a caller that later changes it also changes
        // equality and hash.
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdmiAudioCapabilities)) {
            return false;
        }
        HdmiAudioCapabilities hdmiAudioCapabilities = (HdmiAudioCapabilities) obj;
        // Set equality compares contents, not order: {2, 5} with 6 channels equals {5, 2} with 6
        // channels.
        if (!Intrinsics.areEqual(this.encodings, hdmiAudioCapabilities.encodings) || this.maxChannelCount != hdmiAudioCapabilities.maxChannelCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: an encodings hash of h and 6 channels gives 31 * h + 6.
        return (this.encodings.hashCode() * 31) + this.maxChannelCount;
    }

    public String toString() {
        return "HdmiAudioCapabilities(encodings=" + this.encodings + ", maxChannelCount=" + this.maxChannelCount + ')';
    }
}
