package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.Nullable;

/**
 * Season, episode, episodes count and progress may be null when an item has none.
 */
public interface SnippetItem {
    @Nullable Integer getSeasonNumber();

    @Nullable Integer getEpisodeNumber();

    @Nullable Integer getEpisodesCount();

    @Nullable Integer getProgress();

    boolean isSeries();

    boolean isFinished();

    @Nullable String getSubtitle();
}
