/*
 * Gets an auth token for the current account uid through the view model's account repository, and
 * wraps a null result when there is no uid.
 */
package ru.syreno.domain.viewmodel

import app.error.ValueHolder
import app.util2.wrapNullable

class RecognitionTokenProvider(
    private val model: VoiceRecognitionViewModel
) : () -> ValueHolder<String?> {
    override fun invoke(): ValueHolder<String?> {
        return model.passportHelper.getUid()?.let {
            model.passportHelper.getAuthTokenSafe(it)
        }.wrapNullable()
    }
}
