/*
 * Row item that exposes a CompositeAdapter as its row adapter, together with an optional header
 * and a person id. Equality and hashing cover all three fields, so two rows with equal adapters,
 * equal headers and the same id count as equal. Header presence, margins and selectability come
 * from ItemDefaults.
 */
package ru.syreno.tv.hd.presentation.content;

import app.presentation.adapter.CompositeAdapter;
import app.presentation.adapter.FilterableListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

import app.tv.rowholder.HdRowItem;

public final class DirectorsSnippetRow implements HdRowItem {

    public final CompositeAdapter itemsAdapter;

    public final String header;

    /**
     * Read only by equals, hashCode and toString in this class.
     */
    public final int personId;

    @NonNull
    @Override
    public FilterableListAdapter getRowAdapter() {
        return itemsAdapter;
    }

    public DirectorsSnippetRow(@NonNull CompositeAdapter itemsAdapter, @Nullable String header, int personId) {
        this.itemsAdapter = itemsAdapter;
        this.header = header;
        this.personId = personId;
    }

    @Nullable
    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DirectorsSnippetRow))
            return false;
        DirectorsSnippetRow that = (DirectorsSnippetRow) other;
        // Adapters are compared with null-safe equals, so row equality depends on the adapter's
        // own equals.
        if (!Intrinsics.areEqual(this.itemsAdapter, that.itemsAdapter))
            return false;
        if (!Intrinsics.areEqual(this.header, that.header))
            return false;
        if (this.personId != that.personId)
            return false;
        return true;
    }

    @NonNull
    public String toString() {
        return "HdContentCardDirectorsSnippetRow(itemsAdapter=" + itemsAdapter + ", header=" + header + ", personId=" + personId + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31, and a null header adds 0. With adapter hash 1,
        // header hash 2 and personId 3, the result is (1*31+2)*31+3 = 1026.
        return ((itemsAdapter.hashCode() * 31 + (header == null ? 0 : header.hashCode())) * 31) + personId;
    }

    @Override
    public boolean hasHeader() {
        // This and the HdRowItem getters below delegate to ItemDefaults with this row, so the
        // class adds no spacing or selection rules of its own.
        return ItemDefaults.hasHeader(this);
    }

    @Override
    public Integer getHeaderTopMargin() {
        return ItemDefaults.getHeaderTopMargin(this);
    }

    @Override
    public Integer getTopMargin() {
        return ItemDefaults.getTopMargin(this);
    }

    @Override
    public Integer getBottomMargin() {
        return ItemDefaults.getBottomMargin(this);
    }

    @Override
    public boolean isSelectable() {
        return ItemDefaults.isSelectable(this);
    }

    @Override
    public Integer getHeaderBottomMargin() {
        return ItemDefaults.getHeaderBottomMargin(this);
    }

}
