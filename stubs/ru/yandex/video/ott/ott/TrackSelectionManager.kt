package ru.yandex.video.ott.ott

import ru.yandex.video.player.tracks.TrackFormat

/**
 * Stand-in for the player library's track selection manager (the library is not in the tree): its
 * player observer runs the selection steps it is handed and keeps the last selected formats.
 */
class TrackSelectionManager {

    class PlayerObserverImpl {
        var videoFormat: TrackFormat? = null
            private set
        var audioFormat: TrackFormat? = null
            private set

        companion object {
            @JvmStatic
            fun a(observer: PlayerObserverImpl, videoFormat: TrackFormat?, audioFormat: TrackFormat?) {
                observer.videoFormat = videoFormat
                observer.audioFormat = audioFormat
            }

            @JvmStatic
            fun b(step: () -> Any?, observer: PlayerObserverImpl) {
                step()
            }
        }
    }
}
