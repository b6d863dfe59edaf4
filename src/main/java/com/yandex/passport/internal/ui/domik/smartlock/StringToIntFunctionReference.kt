/*
 * Parses text as a decimal Int; non-numeric or out-of-range text throws NumberFormatException.
 */
package com.yandex.passport.internal.ui.domik.smartlock

internal class StringToIntFunctionReference : Function1<String, Int> {
    override fun invoke(text: String): Int {
        return Integer.parseInt(text)
    }

    companion object {
        val instance = StringToIntFunctionReference()
    }
}
