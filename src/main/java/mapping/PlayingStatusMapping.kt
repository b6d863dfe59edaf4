package mapping

import app.connect.RemotePlayingState
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.media.cyvitec.service.UpdateVersion

/** The playing state as the connect status message carries it, stamped with [version]. */
internal fun RemotePlayingState.toPlayingStatus(version: UpdateVersion): PlayingStatus =
    PlayingStatus.newBuilder()
        .setProgressMs(progressMs)
        .setDurationMs(durationMs)
        .setPaused(!playing)
        .setPlaybackSpeed(speedFactor)
        .setVersion(version)
        .build()
