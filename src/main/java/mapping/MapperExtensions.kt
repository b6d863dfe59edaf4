/*
 * Each function passes its receiver to one mapper object and returns that mapper's result
 * unchanged. Only toContentQuality is internal, so it is visible within this module alone.
 */
package mapping

import app.mapping.ConnectionStatusMapper
import app.mapping.PlayerStateMapper
import app.mapping.QualityMapper
import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality

// The extension forms of app.mapping's mappers that the SDK's host controls call.

internal fun Quality.toContentQuality() = QualityMapper.toContentQuality(this)

fun PlayerFacadeState.toPlayerState() = PlayerStateMapper.toPlayerState(this)

fun ConnectControlConnectionStatus.toConnectionStatus() = ConnectionStatusMapper.toConnectionStatus(this)
