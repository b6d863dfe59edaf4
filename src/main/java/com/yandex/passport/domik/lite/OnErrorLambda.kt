/*
 * Two-argument function object that maps the exception through the view model's errors and posts
 * the resulting EventError to events.
 */
package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.Lambda

internal class OnErrorLambda(private val viewModel: LiteRegistrationViewModel) : Lambda<Unit>(2), (LiteTrack, Exception) -> Unit {
    override fun invoke(track: LiteTrack, e: Exception) = viewModel.events.postValue(viewModel.errors.toEventError(e))
}
