/*
 * Gson-mapped record of viewing progress for one piece of content, keyed by the JSON uuid, with
 * value-based equals and hashCode over all four fields. Only the id and time have getters;
 * lastViewTimestamp and maxTime appear only in toString, equals and hashCode.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

public final class ContentTiming {
    @SerializedName("uuid")
    private String contentId;

    @SerializedName("lastViewTimestamp")
    private Long lastViewTimestamp;

    @SerializedName("maxTime")
    private Integer maxTime;

    @SerializedName("time")
    private Integer time;

    public final String getContentId() {
        return this.contentId;
    }

    public final Integer getTime() {
        return this.time;
    }

    /**
     * This no-arg constructor lets Gson create the instance, and every field stays null until the
     * JSON sets it.
     */
    public ContentTiming() {
    }

    public String toString() {
        return "ContentTiming(contentId=" + this.contentId + ", lastViewTimestamp=" + this.lastViewTimestamp + ", maxTime=" + this.maxTime + ", time=" + this.time + ')';
    }

    /**
     * Folds the four fields in declaration order as h = h*31 + field, with null counting as 0; for
     * example, with only time = 5 set, the result is 5.
     */
    public int hashCode() {
        String str = this.contentId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Long timestamp = this.lastViewTimestamp;
        int hashCode2 = (hashCode + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        Integer num = this.maxTime;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer timeValue = this.time;
        return hashCode3 + (timeValue != null ? timeValue.hashCode() : 0);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so instances missing the same fields still
     * compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentTiming)) {
            return false;
        }
        ContentTiming contentTiming = (ContentTiming) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentId, contentTiming.contentId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastViewTimestamp, contentTiming.lastViewTimestamp) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maxTime, contentTiming.maxTime)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.time, contentTiming.time);
    }
}
