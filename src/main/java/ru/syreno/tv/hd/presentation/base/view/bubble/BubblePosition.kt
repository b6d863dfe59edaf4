/*
 * Names the side of the anchor a bubble sits on and, for the top and bottom sides, how it aligns
 * along that side.
 */
package ru.syreno.tv.hd.presentation.base.view.bubble

enum class BubblePosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,

    RIGHT_CENTER,
    LEFT_CENTER
}
