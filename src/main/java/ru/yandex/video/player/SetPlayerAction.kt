package ru.yandex.video.player

import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.Player
import kotlin.jvm.functions.Function0

internal class SetPlayerAction(
    private val adSource: AdsLoader,
    private val exoPlayer: Player
) : Function0<Unit> {
    /**
     * Each invoke hands the same player to the ads loader.
     */
    override fun invoke() {
        adSource.setPlayer(exoPlayer)
    }
}
