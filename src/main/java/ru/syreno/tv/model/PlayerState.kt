/*
 * Lists three named player states; no behaviour is attached to them.
 */
package ru.syreno.tv.model

enum class PlayerState {
    PLAY,
    SETTINGS,
    VOTE
}
