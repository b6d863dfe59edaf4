/*
 * Gives row items their header and layout defaults. getHeader returns null, and every other
 * default passes this item to the matching ItemDefaults helper. Implementers inherit those values
 * and override only the ones they change. The header text and all margin getters are marked
 * nullable, so callers must handle a missing value.
 */
package app.tv.rowholder;

import androidx.annotation.Nullable;

import app.tv.rows.RowItem;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

/**
 * Interface for the item that is used in a row that supports header.
 */
public interface HdRowItem extends RowItem, SnippetItem {
    @Nullable
    default String getHeader() {
        return null;
    }

    default boolean hasHeader() {
        return ItemDefaults.hasHeader(this);
    }

    @Nullable
    default Integer getHeaderTopMargin() {
        return ItemDefaults.getHeaderTopMargin(this);
    }

    @Nullable
    default Integer getTopMargin() {
        return ItemDefaults.getTopMargin(this);
    }

    @Nullable
    default Integer getBottomMargin() {
        return ItemDefaults.getBottomMargin(this);
    }

    default boolean isSelectable() {
        return ItemDefaults.isSelectable(this);
    }

    @Nullable
    default Integer getHeaderBottomMargin() {
        return ItemDefaults.getHeaderBottomMargin(this);
    }
}
