/*
 * Holds one set of six attribution strings that Gson writes under the keys source, medium,
 * campaign, term, content and referrer, with value equality over all six. Any field may be null;
 * equals, hashCode and toString each handle null without throwing.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsUtm {
    @SerializedName("source")
    private final String source;
    @SerializedName("medium")
    private final String medium;
    @SerializedName("campaign")
    private final String campaign;
    @SerializedName("term")
    private final String term;
    @SerializedName("content")
    private final String content;
    @SerializedName("referrer")
    private final String referrer;

    public AnalyticsUtm(String source, String medium, String campaign, String term, String content, String referrer) {
        this.source = source;
        this.medium = medium;
        this.campaign = campaign;
        this.term = term;
        this.content = content;
        this.referrer = referrer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsUtm)) {
            return false;
        }
        AnalyticsUtm analyticsUtm = (AnalyticsUtm) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so field order only decides how early a mismatch returns false.
        if (!Intrinsics.areEqual(this.source, analyticsUtm.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medium, analyticsUtm.medium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaign, analyticsUtm.campaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.term, analyticsUtm.term)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, analyticsUtm.content)) {
            return false;
        }
        return Intrinsics.areEqual(this.referrer, analyticsUtm.referrer);
    }

    @Override
    public int hashCode() {
        String source = this.source;
        // Example: source "a" (hash 97) with every other field null gives 97*31^5 = 2777027647,
        // which wraps to -1517939649 as an int.
        int sourceHash = (source == null ? 0 : source.hashCode()) * 31;
        String medium = this.medium;
        int mediumHash = (sourceHash + (medium == null ? 0 : medium.hashCode())) * 31;
        String campaign = this.campaign;
        int campaignHash = (mediumHash + (campaign == null ? 0 : campaign.hashCode())) * 31;
        String term = this.term;
        int termHash = (campaignHash + (term == null ? 0 : term.hashCode())) * 31;
        String content = this.content;
        int contentHash = (termHash + (content == null ? 0 : content.hashCode())) * 31;
        String referrer = this.referrer;
        // The last field is added without a trailing multiply, the same 31-based pattern
        // AnalyticsData uses.
        return contentHash + (referrer != null ? referrer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AnalyticsUtm(source=" + this.source + ", medium=" + this.medium + ", campaign=" + this.campaign + ", term=" + this.term + ", content=" + this.content + ", referrer=" + this.referrer + ")";
    }
}
