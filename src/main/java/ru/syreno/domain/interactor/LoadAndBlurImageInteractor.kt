/*
 * Adds a loadAndBlur property to image-loading functions; its getter ignores the function and
 * returns one shared, lazily created pair of nulls.
 */
package ru.syreno.domain.interactor

import android.graphics.drawable.Drawable
import io.reactivex.Observable

private val EMPTY_ORIGINAL_AND_BLURRED by lazy { Pair<Drawable?, Drawable?>(null, null) }

val ((String, Int) -> Observable<out Pair<Drawable?, Drawable?>>).loadAndBlur: Pair<Drawable?, Drawable?>
    get() = EMPTY_ORIGINAL_AND_BLURRED
