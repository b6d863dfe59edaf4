/*
 * Saves and restores which selection-window row was selected, in a Bundle. The selection is kept
 * as a pair of row type and optional selection id, under keys built from a prefix the caller
 * passes in. get maps a selection to that pair: continue-watching and favorites carry no id, and
 * any other type carries the selection id. read returns null unless the stored state is complete,
 * and write keeps the id key in step with the pair, so that reading back what was written gives an
 * equal pair.
 */
package ru.syreno.tv.hd.presentation.selectionwindow;

import android.os.Bundle;

import kotlin.Unit;

import java.io.Serializable;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.hd.presentation.base.BundleStateAccessor;

import app.original.selection.Selection;

public final class HdSelectionWindowStateSaver implements BundleStateAccessor<Selection<?>, Pair<SelectedRowType, String>> {
    @Override
    public void remove(Bundle bundle, String str) {
        // Both keys are removed, so a later read with this prefix returns null.
        bundle.remove(str + "_ROW_TYPE");
        bundle.remove(str + "_SELECTION_ID");
    }

    @Override
    public Pair<SelectedRowType, String> read(Bundle bundle, String str) {
        // Keys are the prefix plus a suffix. For the prefix "sel" they are sel_ROW_TYPE and
        // sel_SELECTION_ID. A missing value, or a value of another type, means nothing is saved.
        Object obj = (Serializable) bundle.getSerializable(str + "_ROW_TYPE");
        SelectedRowType selectedRowType = obj instanceof SelectedRowType ? (SelectedRowType) obj : null;
        if (selectedRowType == null) {
            return null;
        }
        // Only SELECTION rows need an id. Other types come back with a null second value, and any
        // stored id is ignored.
        if (selectedRowType != SelectedRowType.SELECTION) {
            return new Pair<>(selectedRowType, null);
        }
        String string = bundle.getString(str + "_SELECTION_ID");
        // A SELECTION type without a stored id counts as no saved state, not as a partial one.
        if (string == null) {
            return null;
        }
        return new Pair<>(selectedRowType, string);
    }

    @Override
    public void write(Bundle bundle, String str, Pair<SelectedRowType, String> pair) {
        bundle.putSerializable(str + "_ROW_TYPE", (Serializable) pair.getFirst());
        String str2 = pair.getSecond();
        // unit shows whether an id was written. When the pair has no id, the id key is removed, so
        // no id from an earlier write stays under this prefix.
        Unit unit = null;
        if (str2 != null) {
            bundle.putString(str + "_SELECTION_ID", str2);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            bundle.remove(str + "_SELECTION_ID");
        }
    }

    @Override
    public boolean compare(Pair<SelectedRowType, String> pair, Pair<SelectedRowType, String> pair2) {
        // Only the second pair is null-checked. Row types are compared by identity, and ids with
        // areEqual, so two null ids match.
        Intrinsics.checkNotNullParameter(pair2, "selected2");
        return pair.getFirst() == pair2.getFirst() && Intrinsics.areEqual(pair.getSecond(), pair2.getSecond());
    }

    @Override
    public Pair<SelectedRowType, String> get(Selection<?> selection) {
        Intrinsics.checkNotNullParameter(selection, "item");
        SelectionType type = selection.getType();
        switch (type) {
            case CONTINUE_WATCHING:
                return new Pair<>(SelectedRowType.CONTINUE_WATCHING, null);
            case FAVORITES:
                return new Pair<>(SelectedRowType.FAVORITES, null);
            // Every selection type other than the two above, including any added later, is treated
            // as a plain selection identified by its id.
            default:
                return new Pair<>(SelectedRowType.SELECTION, selection.getSelectionId());
        }
    }
}
