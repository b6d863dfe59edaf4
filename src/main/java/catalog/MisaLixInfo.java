/*
 * Immutable description of one media link with its codec and integer bitrate, compared, hashed and
 * printed by codec, bitrate and link.
 */
package catalog;

import com.yandex.music.sdk.mediadata.codec.Codec;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class MisaLixInfo {
    public final int bitrate;
    public final Codec codec;
    public final String link;

    public MisaLixInfo(Codec codec, int bitrate, String link) {
        this.codec = codec;
        this.bitrate = bitrate;
        this.link = link;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MisaLixInfo)) {
            return false;
        }
        MisaLixInfo misaLixInfo = (MisaLixInfo) obj;
        // codec is compared by reference with ==, while link goes through Intrinsics.areEqual.
        return this.codec == misaLixInfo.codec && this.bitrate == misaLixInfo.bitrate && Intrinsics.areEqual(this.link, misaLixInfo.link);
    }

    public int hashCode() {
        // Calls hashCode on codec and link directly, so both must be non-null before hashing;
        // bitrate 192 adds 192 times 31, which is 5952, to the codec hash weighted by 961.
        return (((this.codec.hashCode() * 31) + this.bitrate) * 31) + this.link.hashCode();
    }

    public String toString() {
        // Prints codec through its own toString and bitrate as a decimal int.
        StringBuilder sb = StringBuilderFactory.create("MisaLixInfo(codec=");
        sb.append(this.codec);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", link=");
        return androidx.constraintlayout.core.motion.a_2.a(sb, this.link, ')');
    }
}
