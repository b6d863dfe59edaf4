package facade

import app.div.MusicUtils
import com.yandex.music.sdk.playerfacade.PlayerFacade2

/** The played part of the current track in ms; null while its duration is unknown. */
val PlayerFacade2.progressMs: Long?
    get() = MusicUtils.getProgressMs(this)
