/*
 * Defines a closed set of three button kinds, with no fields or behavior.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

enum class ButtonType {
    MORE_ITEMS,
    EDIT_SELECTION,
    OFFER
}
