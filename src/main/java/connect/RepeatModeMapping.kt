package connect

import app.connect.RepeatModeKt
import com.yandex.media.cyvitec.service.PlayerStateOptions
import com.yandex.music.sdk.playback.conductor.RepeatMode

/** The local repeat mode as the connect state sends it. */
fun RepeatMode.toRepeatMode(): PlayerStateOptions.RepeatMode = RepeatModeKt.toRepeatMode(this)
