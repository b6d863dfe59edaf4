package com.yandex.music.sdk.engine.backend.playercontrol.player

/**
 * Declared Boolean?, yet invoke always returns the non-null isPrepared() result.
 */
internal class BackendPlayerHasData(val player: BackendPlayer) : () -> Boolean? {
    override fun invoke(): Boolean {
        return player.facade.player.isPrepared()
    }
}
