package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Значения по умолчанию для {@link SnippetItem}.
 */
public final class ItemDefaults {
    /**
     * Every default ignores its argument. The numbers and progress default to null, isNew to false
     * and isAvailable to true.
     */
    public static @Nullable Integer getSeasonNumber(@NonNull SnippetItem snippetItem) {
        return null;
    }

    public static @Nullable Integer getEpisodeNumber(@NonNull SnippetItem snippetItem) {
        return null;
    }

    public static @Nullable Integer getNextEpisodeNumber(@NonNull SnippetItem snippetItem) {
        return null;
    }

    public static @Nullable Integer getProgressPosition(@NonNull SnippetItem snippetItem) {
        return null;
    }

    public static boolean isNew(@NonNull SnippetItem snippetItem) {
        return false;
    }

    public static boolean isAvailable(@NonNull SnippetItem snippetItem) {
        return true;
    }
}
