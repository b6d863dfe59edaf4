/*
 * Returns the film id of a selection item as its state value, the same value
 * HdSelectionLabelGetter gives. Items that are not SelectionViewModel2 give null, so callers must
 * handle a missing value.
 */
package ru.syreno.tv.hd.presentation.selection;

import kotlin.jvm.internal.Intrinsics;

import app.selection.SelectionViewModel2;

import viewmodel.ViewHolderModel;

import ru.syreno.tv.hd.presentation.base.StringStateSaver;

public final class HdSelectionTitleGetter extends StringStateSaver<ViewHolderModel> {
    @Override
    public String get(ViewHolderModel viewHolderModel) {
        Intrinsics.checkNotNullParameter(viewHolderModel, "item");
        // Any other ViewHolderModel subtype yields null rather than throwing.
        SelectionViewModel2 selectionViewModel = viewHolderModel instanceof SelectionViewModel2 ? (SelectionViewModel2) viewHolderModel : null;
        if (selectionViewModel == null) {
            return null;
        }
        return selectionViewModel.filmId;
    }
}
