/*
 * Observes the LiveData from the owner's ON_CREATE until ON_DESTROY, and passes every value to
 * onSubprofileReceived. It calls onSubprofileChanged only when a value differs, by equals, from
 * the last one seen. Because the tracked value starts as null, a first non-null value counts as a
 * change and a first null does not.
 */
package ru.syreno.tv.hd.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import ru.syreno.data.model.user.UserSubprofile

class UserSubprofileChangeHandler(
    private val lifecycle: Lifecycle,
    private val liveData: LiveData<UserSubprofile>,
    private val onSubprofileReceived: (UserSubprofile?) -> Unit = {},
    private val onSubprofileChanged: () -> Unit
) : Observer<UserSubprofile?>, LifecycleObserver {

    private var currentSubprofile: UserSubprofile? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onChanged(t: UserSubprofile?) {
        onSubprofileReceived(t)

        if (currentSubprofile != t) {
            currentSubprofile = t
            onSubprofileChanged()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // observeForever is not tied to the lifecycle, so onDestroy has to remove the observer
        // explicitly.
        liveData.observeForever(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        liveData.removeObserver(this)
    }
}
