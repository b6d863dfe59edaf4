package ru.syreno.domain.viewmodel.state

import androidx.lifecycle.MutableLiveData
import app.state2.ResourceState

/**
 * Posts the data as a loaded state; it reaches observers later, on the main thread.
 */
fun <T> MutableLiveData<ResourceState<T>>.postData(data: T) = postValue(ResourceState(data, false, null, 6))

/**
 * Posts a loading state without data.
 */
fun <T> MutableLiveData<ResourceState<T>>.postLoading() = postValue(ResourceState(null, true, null, 5))
