/*
 * Immutable value naming the next episode to play by season and episode number, with optional
 * watch progress and percent; equality, hashing and toString cover all four fields.
 */
package app.content.model;

import kotlin.jvm.internal.Intrinsics;

public final class ContentNextEpisode {
    public final int season;
    public final int episode;
    /**
     * Boxed so an unknown progress stays null; equals compares it null-safely.
     */
    public final Integer watchProgress;
    public final Integer watchPercent;

    public ContentNextEpisode(int season, int episode, Integer watchProgress, Integer watchPercent) {
        this.season = season;
        this.episode = episode;
        this.watchProgress = watchProgress;
        this.watchPercent = watchPercent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentNextEpisode)) {
            return false;
        }
        ContentNextEpisode contentNextEpisode = (ContentNextEpisode) other;
        // The primitive numbers use ==, the boxed ones Intrinsics.areEqual, so two null progress
        // values count as equal.
        return this.season == contentNextEpisode.season && this.episode == contentNextEpisode.episode && Intrinsics.areEqual(this.watchProgress, contentNextEpisode.watchProgress) && Intrinsics.areEqual(this.watchPercent, contentNextEpisode.watchPercent);
    }

    @Override
    public int hashCode() {
        // For season 2, episode 3 and both progress fields null: (2 * 31 + 3) * 31 = 2015, then
        // (2015 + 0) * 31 = 62465, and adding 0 leaves 62465.
        int result = ((this.season * 31) + this.episode) * 31;
        Integer watchProgress = this.watchProgress;
        result = (result + (watchProgress == null ? 0 : watchProgress.hashCode())) * 31;
        Integer watchPercent = this.watchPercent;
        return result + (watchPercent != null ? watchPercent.hashCode() : 0);
    }

    @Override
    public String toString() {
        int season = this.season;
        int episode = this.episode;
        Integer watchProgress = this.watchProgress;
        Integer watchPercent = this.watchPercent;
        StringBuilder builder = new StringBuilder();
        builder.append("ContentNextEpisode(season=");
        builder.append(season);
        builder.append(", episode=");
        builder.append(episode);
        builder.append(", watchProgress=");
        builder.append(watchProgress);
        builder.append(", watchPercent=");
        builder.append(watchPercent);
        builder.append(")");
        return builder.toString();
    }
}
