/*
 * Prepares a hidden player on invoke: reports it to the size listener, mutes and pauses it, binds
 * the controller's texture view and player listener, then updates playback.
 */
package ru.syreno.tv.hd.presentation.content

import com.google.android.exoplayer2.Player as s

private class PromoblockHidedPlayerReady(
    private val controller: PromoblockPlayerController,
    private val hidedPlayer: s,
) : () -> Unit {

    override fun invoke() {
        controller.sizeListener?.invoke(hidedPlayer)
        with(hidedPlayer) {
            setVolume(0f)
            setPlayWhenReady(false)
            setVideoTextureView(controller.textureView)
            addListener(controller.playerListener.value)
        }
        controller.updatePlayback()
    }
}
