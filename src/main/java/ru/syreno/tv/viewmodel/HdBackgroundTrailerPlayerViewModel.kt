/*
 * Holds a YandexPlayer for a background trailer and prepares it for a given video URL. It passes
 * the player params' from_block and stream_block values along with the video data, and hands its
 * two schedulers to BaseViewModel.
 */
package ru.syreno.tv.viewmodel

import com.google.android.exoplayer2.Player
import io.reactivex.Scheduler
import player.PlayerParams
import ru.syreno.domain.viewmodel.BaseViewModel
import ru.yandex.video.data.dto.DefaultVideoData
import ru.yandex.video.player.YandexPlayer

class HdBackgroundTrailerPlayerViewModel(
    private val params: PlayerParams,
    val player: YandexPlayer<Player>,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, null) {

    fun playTrailer(videoUrl: String) {
        player.prepare(
            DefaultVideoData(videoUrl),
            0L,
            false,
            mapOf(
                "from_block" to params.fromBlock.value,
                "stream_block" to params.streamBlock.value
            )
        )
    }
}
