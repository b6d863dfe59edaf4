/*
 * Row item holding a CompositeAdapter, returned as its row adapter, and an optional header, with
 * equality and hashing over both fields. Header presence, margins and selectability are delegated
 * to ItemDefaults with this row as the argument.
 */
package ru.syreno.tv.hd.presentation.content;

import app.presentation.adapter.CompositeAdapter;
import app.presentation.adapter.FilterableListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

import app.tv.rowholder.HdRowItem;

public final class PersonSnippetRow implements HdRowItem {

    public final CompositeAdapter itemsAdapter;

    public final String header;

    @NonNull
    @Override
    public FilterableListAdapter getRowAdapter() {
        return itemsAdapter;
    }

    public PersonSnippetRow(@NonNull CompositeAdapter itemsAdapter, @Nullable String header) {
        this.itemsAdapter = itemsAdapter;
        this.header = header;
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
        if (!(other instanceof PersonSnippetRow))
            return false;
        PersonSnippetRow that = (PersonSnippetRow) other;
        // Null-safe comparison: rows are equal only when the adapters are equal by the adapter's
        // own equals and the headers match, including both being null.
        if (!Intrinsics.areEqual(this.itemsAdapter, that.itemsAdapter))
            return false;
        if (!Intrinsics.areEqual(this.header, that.header))
            return false;
        return true;
    }

    @NonNull
    public String toString() {
        return "HdContentCardPersonSnippetRow(itemsAdapter=" + itemsAdapter + ", header=" + header + ")";
    }

    @Override
    public int hashCode() {
        // A null header contributes 0, leaving the adapter hash times 31. For example, adapter
        // hash 2 and header hash 5 give 2*31+5 = 67.
        return (itemsAdapter.hashCode() * 31 + (header == null ? 0 : header.hashCode()));
    }

    @Override
    public boolean hasHeader() {
        // This and the getters below defer to ItemDefaults, so this class adds no spacing or
        // selection rules of its own.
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
