package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.livedata.LiveDataExtensionsKt

/**
 * The Kotlin form of LiveDataExtensionsKt.observeWith: null values are skipped.
 */
fun <T> LiveData<T>.observeWith(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit) =
    LiveDataExtensionsKt.observeWith(this, lifecycleOwner, { it: T -> onChanged(it) })
