package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.Nullable;

/**
 * Season, episode, next episode and progress may be null when an item has none.
 */
public interface SnippetItem {
    @Nullable Integer getSeasonNumber();

    @Nullable Integer getEpisodeNumber();

    @Nullable Integer getNextEpisodeNumber();

    @Nullable Integer getProgress();

    boolean isNew();

    boolean isFinished();

    @Nullable String getSubtitle();
}
