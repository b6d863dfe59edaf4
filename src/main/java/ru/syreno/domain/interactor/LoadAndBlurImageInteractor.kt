package ru.syreno.domain.interactor

import android.graphics.drawable.Drawable
import io.reactivex.Observable as j_2

private val EMPTY_ORIGINAL_AND_BLURRED by lazy { Pair<Drawable?, Drawable?>(null, null) }

/**
 * Never calls the receiver function; always yields one shared (null, null) pair.
 */
val ((String, Int) -> j_2<out Pair<Drawable?, Drawable?>>).loadAndBlur: Pair<Drawable?, Drawable?>
    get() = EMPTY_ORIGINAL_AND_BLURRED
