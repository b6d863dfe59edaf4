/*
 * Supplies the fixed message for switching to local active from an empty EOB state.
 */
package com.yandex.music.sdk.connect.domain.passive

internal object SwitchEmptyEobLog : () -> String {
    override fun invoke() = "switching to Local(active): empty - use EOB State"
}
