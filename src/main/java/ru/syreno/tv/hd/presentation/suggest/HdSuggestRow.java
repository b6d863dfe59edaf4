/*
 * Holds one row of search suggestions: an adapter with the row's items and an optional header
 * text. It serves the grid row contract by exposing the adapter as its row adapter. It serves the
 * snippet contract by using the header as its subtitle and taking every episode, season, progress
 * and status value from ItemDefaults. Equality, hashing and toString cover both fields, in the
 * manner of a data class.
 */
package ru.syreno.tv.hd.presentation.suggest;

import app.presentation.adapter.CompositeAdapter;
import app.presentation.adapter.FilterableListAdapter;
import app.tv.rows.RowItem;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

public final class HdSuggestRow implements RowItem, SnippetItem {

    public final CompositeAdapter itemsAdapter;
    public final String header;

    public HdSuggestRow(CompositeAdapter compositeAdapter, String str) {
        this.itemsAdapter = compositeAdapter;
        this.header = str;
    }

    public final CompositeAdapter getAdapter() {
        return this.itemsAdapter;
    }

    @Override // app.tv.rows.RowItem
    public final FilterableListAdapter getRowAdapter() {
        return this.itemsAdapter;
    }

    /**
     * Two rows are equal when their adapters are equal and their headers are equal.
     * Intrinsics.areEqual treats two null headers as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdSuggestRow)) {
            return false;
        }
        HdSuggestRow hdSuggestRow = (HdSuggestRow) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemsAdapter, hdSuggestRow.itemsAdapter) || !kotlin.jvm.internal.Intrinsics.areEqual(this.header, hdSuggestRow.header)) {
            return false;
        }
        return true;
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final String getSubtitle() {
        return this.header;
    }

    /**
     * Multiplies the adapter's hash by 31 and adds the header's hash, using 0 for a null header.
     * For example, adapter hash 2 with a null header gives 62. The adapter must be non-null, or
     * this throws.
     */
    public final int hashCode() {
        int result = this.itemsAdapter.hashCode() * 31;
        String header = this.header;
        return result + (header == null ? 0 : header.hashCode());
    }

    public final String toString() {
        return "HdSuggestRow(itemsAdapter=" + this.itemsAdapter + ", header=" + this.header + ")";
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final boolean isFinished() {
        return ItemDefaults.isAvailable(this);
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final Integer getSeasonNumber() {
        return ItemDefaults.getSeasonNumber(this);
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final Integer getEpisodeNumber() {
        return ItemDefaults.getEpisodeNumber(this);
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final Integer getEpisodesCount() {
        return ItemDefaults.getEpisodeNumber(this);
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final boolean isSeries() {
        return ItemDefaults.isNew(this);
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
    public final Integer getProgress() {
        return ItemDefaults.getProgressPosition(this);
    }
}
