/*
 * Connects several on-screen keyboard layouts to one mode switcher. Each KeyboardType is turned
 * into symbol and function keys for the layout view at the same index, and also yields a label for
 * a mode button. Clicking a mode button shows only the layout at that index and reports it through
 * onLayoutChanged. At the end, position 0 is selected.
 */
package ru.syreno.tv.utils

import app.animation.ButtonItem
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup
import ru.syreno.tv.presentation.base.view.KeyboardModeViewGroup
import ru.syreno.zeasn.tv.R

fun setupKeyboard(
    types: List<KeyboardType>,
    layoutViews: List<ButtonBoardViewGroup>,
    modeView: KeyboardModeViewGroup,
    add: (String) -> Unit,
    del: () -> Unit,
    onLayoutChanged: ((ButtonBoardViewGroup) -> Unit)?
) {
    // Both checks throw IllegalArgumentException. The equal sizes matter because types, layout
    // views and mode buttons are all matched by index.
    require(types.isNotEmpty()) { "types size must be > 0!" }
    require(layoutViews.size == types.size) { "layoutViews size must be equal to types size!" }

    types.map { type -> createKeyboardLayout(type, add, del) }
        .forEachIndexed { index, (syms, fns) ->
            val layout = layoutViews[index]
            layout.setKeys(syms, fns, add, del)
        }

    types.map {
        // This when is exhaustive. Seven types share three labels, so, for example, RUSSIAN and
        // RUSSIAN_LETTERS_ONLY get buttons with the same text.
        when (it) {
            KeyboardType.RUSSIAN,
            KeyboardType.RUSSIAN_LETTERS_ONLY -> R.string.keyboard_russian_mode

            KeyboardType.ENGLISH,
            KeyboardType.ENGLISH_LETTERS_ONLY -> R.string.keyboard_english_mode

            KeyboardType.SYMBOLS,
            KeyboardType.DIGITS,
            KeyboardType.DIGITS_EXT -> R.string.keyboard_symbols_mode
        }
    }.map { ButtonItem.ButtonBuilder(null).also { b -> b.textRes = it } }
        .let {
            modeView.setButtons(it)
            // A click loops over every layout, so the one shown before is hidden. The click
            // position maps straight to a layout index because the buttons are built in the order
            // of types.
            modeView.onItemClick = { pos, _ ->
                layoutViews.forEachIndexed { index, group ->
                    val selected = index == pos
                    group.setVisible(selected)
                    if (selected) onLayoutChanged?.invoke(group)
                }
            }
        }

    //set default mode - first layout
    modeView.selectedPosition = 0
    // This reports the first layout directly, right after position 0 is selected.
    onLayoutChanged?.invoke(layoutViews[0])
}
