package ru.syreno.domain.viewmodel.state

import androidx.lifecycle.MutableLiveData
import app.state2.ResourceState

/**
 * Sets the content as a loaded state at once; must run on the main thread.
 */
fun <T> MutableLiveData<ResourceState<T>>.setContent(content: T) {
    value = ResourceState(content, false, null, 6)
}
