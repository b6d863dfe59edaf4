/*
 * Kinds of row that a selected row can be classified as.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

enum class SelectedRowType {
    SELECTION,
    CONTINUE_WATCHING,
    FAVORITES,
}
