/*
 * Handles content-card load errors: the model's handleLoadError goes first, and only when it
 * returns false is the error posted to actionsLiveData.
 */
package ru.syreno.domain.viewmodel

import state.postError

class LoadContentErrorHandler(private val model: BaseHdContentCardViewModel<Any?>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!model.handleLoadError(error)) {
            model.actionsLiveData.postError(error)
        }
    }
}
