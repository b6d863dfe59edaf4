/*
 * Immutable value that pairs a non-null title with a Kotlin IntRange of episodes, with equals,
 * hashCode and toString derived from both.
 */
package app.content;

public final class HdEpisodesGroup {
    public final kotlin.ranges.IntRange episodesRange;
    public final String title;

    /**
     * Both arguments go through checkNotNullParameter, which throws on null, and hashCode depends
     * on this to call title.hashCode() and episodesRange.hashCode() without guards.
     */
    public HdEpisodesGroup(String title, kotlin.ranges.IntRange episodesRange) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodesRange, "episodesRange");
        this.title = title;
        this.episodesRange = episodesRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdEpisodesGroup)) {
            return false;
        }
        HdEpisodesGroup hdEpisodesGroup = (HdEpisodesGroup) obj;
        // The title and then the range are compared with equals, so two groups with the same title
        // and the same range bounds are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, hdEpisodesGroup.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.episodesRange, hdEpisodesGroup.episodesRange)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.episodesRange.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HdEpisodesGroup(title=");
        sb.append(this.title);
        sb.append(", episodesRange=");
        sb.append(this.episodesRange);
        sb.append(")");
        return sb.toString();
    }
}
