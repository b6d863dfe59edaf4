package ru.yandex.video.ott.ott

import ru.yandex.video.ott.data.dto.Ott
import ru.yandex.video.player.YandexPlayer

/** Keeps the concurrency arbiter informed while the player plays content that has a config. */
interface ConcurrencyArbiterManager {
    fun start(player: YandexPlayer<*>, config: Ott.ConcurrencyArbiterConfig?)

    fun stop()
}
