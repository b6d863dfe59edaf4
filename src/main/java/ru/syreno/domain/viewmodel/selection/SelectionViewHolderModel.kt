package ru.syreno.domain.viewmodel.selection

import app.selection.SelectionViewModel2

/** A film of a selection's grid, as the selection screen's holders bind it. */
typealias SelectionViewHolderModel = SelectionViewModel2
