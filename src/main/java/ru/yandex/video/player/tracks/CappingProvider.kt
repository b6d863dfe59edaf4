package ru.yandex.video.player.tracks

import ru.yandex.video.data.Size

/**
 * Gives the largest frame size an adaptive selection may choose, or null when none is set.
 */
interface CappingProvider {
    fun getCapping(): Size?
}
