/*
 * Player fragment base that injects via injectOrReport before super.onAttach. It tracks LiveData
 * observers in a lazy ObserverRegistry that is cleared in onDestroyView.
 */
package ru.syreno.tv.presentation.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.Marker
import ru.syreno.tv.presentation.player.NewPlayerFragment
import ru.syreno.tv.utils.injectOrReport
import ui.overlay.ObserverRegistry

abstract class BaseVideoFragment : NewPlayerFragment(), Marker {

    private val observersHolder: ObserverRegistry by lazy {
        ObserverRegistry(this)
    }

    /**
     * The action runs with the value as its receiver, unlike the plain-parameter form below.
     */
    fun <T : Any?> LiveData<T>.observe(action: T.() -> Unit): Observer<T> =
        observersHolder.observe(this, action)

    /**
     * The JvmName avoids a JVM signature clash with the extension above.
     */
    @JvmName("observeData")
    fun <T : Any?> observe(liveData: LiveData<T>, action: (T) -> Unit): Observer<T> =
        observersHolder.observe(liveData, action)

    override fun onAttach(context: Context) {
        injectOrReport(context)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        observersHolder.clear()
        super.onDestroyView()
    }
}
