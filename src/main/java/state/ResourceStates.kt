package state

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.state2.ResourceState

/*
 * Posting and setting a ResourceState on live data: post delivers later on the main thread, set
 * delivers at once and must run on it. Masks: 1 content, 2 loading, 4 error take their defaults.
 */

fun <T> MutableLiveData<ResourceState<T>>.postLoading() = postValue(ResourceState(null, true, null, 5))

fun <T> MutableLiveData<ResourceState<T>>.postContent(content: T) = postValue(ResourceState(content, false, null, 6))

fun <T> MutableLiveData<ResourceState<T>>.postSuccess(content: T) = postContent(content)

fun <T> MutableLiveData<ResourceState<T>>.postError(error: Throwable) = postValue(ResourceState(null, false, error, 3))

fun <T> MutableLiveData<ResourceState<T>>.setLoading() { value = ResourceState(null, true, null, 5) }

/** Off the main thread (a payment's stream fails on its work thread) the error is posted. */
fun <T> MutableLiveData<ResourceState<T>>.setError(error: Throwable) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = ResourceState(null, false, error, 3) else postError(error)
}
