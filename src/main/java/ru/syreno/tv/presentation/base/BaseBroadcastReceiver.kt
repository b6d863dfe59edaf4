/*
 * Broadcast receiver base that performs injection on every broadcast, but only for subclasses that
 * also implement Marker. An IllegalArgumentException from injection is logged as an
 * InjectionException rather than thrown, so onReceive continues with members uninjected.
 */
package ru.syreno.tv.presentation.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import injection.Injectors
import logging.Logger
import ru.Marker
import ru.syreno.tv.di.InjectionException

abstract class BaseBroadcastReceiver : BroadcastReceiver() {
    @CallSuper
    override fun onReceive(context: Context, intent: Intent?) {
        if (this is Marker) {
            try {
                Injectors.injectReceiver(this, context)
            } catch (ex: IllegalArgumentException) {
                Logger.e(InjectionException(this))
            }
        }
    }
}
