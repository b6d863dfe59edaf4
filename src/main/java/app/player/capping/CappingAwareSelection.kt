package app.player.capping

import ru.yandex.video.player.tracks.CappingProvider

/**
 * A track selection that knows the largest frame size it may choose.
 */
interface CappingAwareSelection : CappingProvider
