/*
 * Supplies the fixed message for switching to local active with an empty Connect state.
 */
package com.yandex.music.sdk.connect.domain.passive

internal object SwitchEmptyConnectStateLog : () -> String {
    override fun invoke() = "switching to Local(active): empty - use Connect State"
}
