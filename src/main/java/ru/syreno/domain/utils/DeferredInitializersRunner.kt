package ru.syreno.domain.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.android.res.Initializer

/**
 * A lifecycle observer that runs a set of [Initializer] with a delay after the owner is started;
 * a pending run is cancelled when the owner is stopped
 */
class DeferredInitializersRunner(private val delayMills: Long,
    private val initializers: Set<Initializer>) : DefaultLifecycleObserver {
    init {
        require(delayMills >= 0)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val startRunnable = Runnable {
        initializers.forEach(Initializer::initialize)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Posting one shared runnable lets onStop cancel it; initializers run on the main thread.
        handler.postDelayed(startRunnable, delayMills)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Cancels only a pending run; each later start schedules the initializers again.
        handler.removeCallbacks(startRunnable)
    }
}
