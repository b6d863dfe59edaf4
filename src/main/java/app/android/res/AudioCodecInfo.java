/*
 * Value holder pairing an audio codec name with its maximum supported channel count. Equality
 * covers both fields. The hash is the name's hash times 31 plus the count, so infos with the same
 * name and counts 2 and 6 are unequal and their hashes differ by exactly 4.
 */
package app.android.res;

public final class AudioCodecInfo {
    public final String codecName;
    public final int maxSupportedChannelCount;

    public AudioCodecInfo(String codecName, int maxSupportedChannelCount) {
        this.codecName = codecName;
        this.maxSupportedChannelCount = maxSupportedChannelCount;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCodecInfo)) {
            return false;
        }
        AudioCodecInfo audioCodecInfo = (AudioCodecInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codecName, audioCodecInfo.codecName)) {
            return false;
        }
        return this.maxSupportedChannelCount == audioCodecInfo.maxSupportedChannelCount;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Dereferences codecName directly, so the name must be non-null here, even though equals
        // tolerates null.
        return (this.codecName.hashCode() * 31) + this.maxSupportedChannelCount;
    }

    @Override // java.lang.Object
    public String toString() {
        return "AudioCodecInfo(codecName=" + this.codecName + ", maxSupportedChannelCount=" + this.maxSupportedChannelCount + ")";
    }
}
