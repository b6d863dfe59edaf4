/*
 * Supplies the fixed message for switching to Connect passive mode.
 */
package com.yandex.music.sdk.connect.domain.passive

internal object SwitchConnectPassiveLog : () -> String {
    override fun invoke() = "switching to Connect(passive)"
}
