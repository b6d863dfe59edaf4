package app.state2

import androidx.lifecycle.MutableLiveData

/** Posts the error state; see StateLiveDataHelper.postError. */
fun <T> MutableLiveData<ResourceState<T>>.postError(error: Throwable) = StateLiveDataHelper.postError(this, error)
