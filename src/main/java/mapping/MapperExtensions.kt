package mapping

import app.mapping.PlayerStateMapper
import app.mapping.QualityMapper
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality

// The extension forms of app.mapping's mappers that the SDK's host controls call.

internal fun Quality.toContentQuality() = QualityMapper.toContentQuality(this)

fun PlayerFacadeState.toPlayerState() = PlayerStateMapper.toPlayerState(this)
