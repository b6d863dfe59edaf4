/*
 * Singleton no-argument function that does nothing when invoked.
 */
package com.yandex.passport.ui.animation

object NoOpAction : () -> Unit {

    override fun invoke() {
        // no op
    }
}
