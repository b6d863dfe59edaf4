package playershutter

import ru.yandex.video.player.PlayerObserver

/**
 * Shows the shutter over the video while a load runs and the host wants it, and hides it with the
 * first frame.
 */
class PlayerShutter(
    private val hider: Hider,
    private val visibilityProvider: VisibilityProvider
) : PlayerObserver<Any> {

    interface Hider {
        fun showShutter()

        fun hideShutter()
    }

    interface VisibilityProvider {
        fun isShutterRequired(): Boolean
    }

    override fun onLoadingStart() {
        if (visibilityProvider.isShutterRequired()) {
            hider.showShutter()
        }
    }

    override fun onFirstFrame() {
        hider.hideShutter()
    }
}
