package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.Nullable;

/**
 * Season, episode, episodes count and progress may be null when an item has none. An item that
 * overrides nothing gets the values of ItemDefaults.
 */
public interface SnippetItem {
    @Nullable default Integer getSeasonNumber() {
        return ItemDefaults.getSeasonNumber(this);
    }

    @Nullable default Integer getEpisodeNumber() {
        return ItemDefaults.getEpisodeNumber(this);
    }

    @Nullable default Integer getEpisodesCount() {
        return ItemDefaults.getNextEpisodeNumber(this);
    }

    @Nullable default Integer getProgress() {
        return ItemDefaults.getProgressPosition(this);
    }

    default boolean isSeries() {
        return ItemDefaults.isNew(this);
    }

    default boolean isFinished() {
        return ItemDefaults.isAvailable(this);
    }

    @Nullable default String getSubtitle() {
        return null;
    }

    /** The dimension resource of a header icon's height; null when the item shows no icon. */
    @Nullable default Integer getIconHeight() {
        return null;
    }
}
