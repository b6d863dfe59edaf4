/*
 * Fragment base that routes LiveData observation through a lazily created ObserverRegistry and
 * clears that registry in onDestroyView.
 */
package ru.syreno.tv.presentation.base

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ui.overlay.ObserverRegistry

abstract class BaseBaseFragment : Fragment() {

    private val observersHolder: ObserverRegistry by lazy {
        ObserverRegistry(this)
    }

    fun <T : Any?> LiveData<T>.observe(action: (T) -> Unit): Observer<T> =
        observersHolder.observe(this, action)

    /**
     * The JvmName keeps this from clashing with the extension above, since both compile to
     * observe(LiveData, Function1).
     */
    @JvmName("observeLiveData")
    fun <T : Any?> observe(liveData: LiveData<T>, action: (T) -> Unit): Observer<T> =
        observersHolder.observe(liveData, action)

    @CallSuper
    override fun onDestroyView() {
        observersHolder.clear()
        super.onDestroyView()
    }
}
