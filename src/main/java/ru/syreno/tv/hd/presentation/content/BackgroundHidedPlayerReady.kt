/*
 * Prepares a hidden player on invoke: reports it to the controller's listener, mutes and pauses
 * it, binds the controller's texture view and event listener, then refreshes play-when-ready.
 */
package ru.syreno.tv.hd.presentation.content

import com.google.android.exoplayer2.Player as s

private class BackgroundHidedPlayerReady(
    private val controller: HdBackgroundPlayerController,
    private val hidedPlayer: s,
) : () -> Unit {

    override fun invoke() {
        controller.playerListener?.invoke(hidedPlayer)
        hidedPlayer.setVolume(0f)
        hidedPlayer.setPlayWhenReady(false)
        hidedPlayer.setVideoTextureView(controller.textureView)
        hidedPlayer.addListener(PlayerEventListener(controller))
        controller.updatePlayWhenReady()
    }
}
