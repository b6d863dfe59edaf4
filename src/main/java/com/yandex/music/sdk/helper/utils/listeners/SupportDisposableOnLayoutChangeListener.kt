package com.yandex.music.sdk.helper.utils.listeners

import android.view.View
import ui.layout.OneShotLayoutListener

/**
 * Invokes [body] right away if the view is already laid out; otherwise registers
 * a listener that invokes it on layout.
 */
internal fun View.doOnLaidOut(
    body: Function0<Unit>
) : OneShotLayoutListener {
    // The listener is created in both branches, but it is registered only when the view is not yet
    // laid out.
    val listener = OneShotLayoutListener(false) { body() }
    if (this.isLaidOut) {
        body()
    } else {
        addOnLayoutChangeListener(listener)
    }
    return listener
}

/**
 * Unlike doOnLaidOut, the listener is registered even after an immediate call, so later layout
 * changes also reach it.
 */
internal fun View.addLayoutChangeListener(
    shouldRepeat: Boolean,
    action: Function1<OneShotLayoutListener, Unit>
): OneShotLayoutListener {
    val listener = OneShotLayoutListener(shouldRepeat, action)
    // When the view is already laid out, the action runs once right away.
    if (this.isLaidOut) {
        action(listener)
    }
    addOnLayoutChangeListener(listener)
    return listener
}
