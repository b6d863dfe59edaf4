/*
 * Ignores the Unit result and runs the stored success action.
 */
package com.yandex.music.sdk.ixridex

internal class UndislikeSourceCallback(private val onSuccess: Function0<Unit>) : Function1<Unit, Unit> {

    override fun invoke(result: Unit) {
        onSuccess()
    }
}
