/*
 * Pairs a channel content id with its Tvis link, read from the contentId and tvis JSON keys, with
 * equality over both.
 */
package app.tv.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TvChannelMeta {

    /**
     * Read inside this class only, by equals, hashCode and toString; it has no getter.
     */
    @SerializedName("contentId")
    private String contentId;

    @SerializedName("tvis")
    private Tvis tvis;

    public final Tvis getTvis() {
        return this.tvis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvChannelMeta)) {
            return false;
        }
        TvChannelMeta tvChannelMeta = (TvChannelMeta) o;
        if (!Intrinsics.areEqual(contentId, tvChannelMeta.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(tvis, tvChannelMeta.tvis)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is contentId's hash (0 when null) times 31, plus the tvis hash or 0 when tvis is null.
     */
    @Override
    public int hashCode() {
        // For a contentId hash of 2 and a tvis hash of 5, the result is 2 * 31 + 5 = 67. With both
        // fields null it is 0.
        int hashCode = (this.contentId == null ? 0 : this.contentId.hashCode()) * 31;
        Tvis tvis = this.tvis;
        return hashCode + (tvis == null ? 0 : tvis.hashCode());
    }

    @Override
    public String toString() {
        String contentId = this.contentId;
        Tvis tvis = this.tvis;
        StringBuilder sb = new StringBuilder();
        sb.append("TvChannelMeta(contentId=");
        sb.append(contentId);
        sb.append(", tvis=");
        sb.append(tvis);
        sb.append(")");
        return sb.toString();
    }
}
