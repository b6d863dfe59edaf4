/*
 * Enumerates four selectable items: vote, description, watch and not-interest.
 */
package ru.syreno.tv.hd.presentation.content.presenter

enum class SelectedItem {
    VOTE,
    DESCRIPTION,
    WATCH,
    NOT_INTEREST
}
