package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tv.rowholder.HdRowItem;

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

    /**
     * A row has a header when it has header text. The margins default to null, so the row keeps
     * its layout's margins, and a row is selectable.
     */
    public static boolean hasHeader(@NonNull HdRowItem row) {
        return row.getHeader() != null;
    }

    public static @Nullable Integer getHeaderTopMargin(@NonNull HdRowItem row) {
        return null;
    }

    public static @Nullable Integer getTopMargin(@NonNull HdRowItem row) {
        return null;
    }

    public static @Nullable Integer getBottomMargin(@NonNull HdRowItem row) {
        return null;
    }

    public static boolean isSelectable(@NonNull HdRowItem row) {
        return true;
    }

    public static @Nullable Integer getHeaderBottomMargin(@NonNull HdRowItem row) {
        return null;
    }
}
