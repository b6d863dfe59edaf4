package app.player.capping

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import ru.yandex.video.data.Size
import ru.yandex.video.player.tracks.CappingProvider

/**
 * The capping of a selection that is no CappingProvider itself: such a selection sets no largest
 * frame size.
 */
class CappingProviderAdapter(private val selection: ExoTrackSelection) : CappingProvider {
    override fun getCapping(): Size? = null
}
