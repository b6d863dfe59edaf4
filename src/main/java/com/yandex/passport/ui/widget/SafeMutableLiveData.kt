/*
 * Extends MutableLiveData so that observeSafely passes only non-null values to a ValueObserver and
 * postValue takes effect at once when called on the main thread. create and empty build instances
 * with or without an initial value.
 */
package com.yandex.passport.ui.widget

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class SafeMutableLiveData<T> : MutableLiveData<T>() {
    fun observeSafely(owner: LifecycleOwner, observer: ValueObserver<T>) {
        // Null values are dropped here, so the observer never sees a cleared state.
        super.observe(owner) { if (it != null) observer.onChanged(it) }
    }

    // On the main thread the value is set synchronously instead of being posted
    override fun postValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value
        else super.postValue(value)
    }

    companion object {
        fun <T> create(value: T): SafeMutableLiveData<T> {
            val liveData: SafeMutableLiveData<T> = SafeMutableLiveData()
            liveData.value = value
            return liveData
        }

        fun <T> empty(): SafeMutableLiveData<T> {
            return SafeMutableLiveData()
        }
    }
}
