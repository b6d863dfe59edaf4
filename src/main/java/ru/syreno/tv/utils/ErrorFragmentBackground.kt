/*
 * Lists the error screen backgrounds, each carrying the resource id used to draw it.
 */
package ru.syreno.tv.utils

import androidx.annotation.DrawableRes
import ru.syreno.zeasn.tv.R

enum class ErrorFragmentBackground(@DrawableRes val backgroundResId: Int) {
    BLACK_SCREEN(R.color.background),
    MARTIAN(R.drawable.bg_error_martian),
    BACK_TO_THE_FUTURE(R.drawable.bg_error_back_to_the_future)
}
