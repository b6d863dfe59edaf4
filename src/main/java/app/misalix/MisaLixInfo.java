/*
 * Immutable value holder for an optional codec, bitrate and link, each of which may be null. Two
 * instances are equal when codec is the same reference and bitrate and link are equal or both
 * null; hashCode and toString follow the same three fields.
 */
package app.misalix;

import com.yandex.music.sdk.mediadata.codec.Codec;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class MisaLixInfo {
    public final Codec codec;
    public final Integer bitrate;
    public final String link;

    public MisaLixInfo() {
        this(null, null, null);
    }

    public MisaLixInfo(Codec codec, Integer bitrate, String link) {
        this.codec = codec;
        this.bitrate = bitrate;
        this.link = link;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MisaLixInfo)) {
            return false;
        }
        MisaLixInfo that = (MisaLixInfo)other;
        // The codec is compared by reference, so two distinct but equal codec objects count as
        // different.
        if (this.codec != that.codec) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.bitrate, that.bitrate)) {
            return false;
        }
        else {
            return Intrinsics.areEqual(this.link, that.link);
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * (31 * h(codec) + h(bitrate)) + h(link), with 0 for each null field; all
        // three null gives 0.
        int bitrateHash = 0;
        int result;
        if (this.codec == null) {
            result = 0;
        } else {
            result = this.codec.hashCode();
        }

        result *= 31;
        Integer bitrate = this.bitrate;
        if (bitrate != null) {
            bitrateHash = bitrate.hashCode();
        }

        result += bitrateHash;
        result *= 31;
        String link = this.link;
        return result + (link != null ? link.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text begins with "MisaLixInfoDto(", not the class name.
        builder.append("MisaLixInfoDto(");
        builder.append("codec=");
        builder.append(this.codec);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", link=");
        return TextUtils2.appendWithSeparator(builder, this.link, ')');
    }

}
