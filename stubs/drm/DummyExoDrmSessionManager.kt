package drm

import android.os.Looper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import ru.yandex.video.player.drm.DrmSessionManagerMode
import ru.yandex.video.player.drm.ExoDrmSessionManager
import ru.yandex.video.player.drm.MediaDrmCallbackDelegate

/**
 * Stand-in for the player library's session manager of streams without DRM (the library is not in
 * the tree): clear content plays, and encrypted content fails as ExoPlayer's unsupported-DRM
 * manager fails it, since no licence server is rebuilt.
 */
class DummyExoDrmSessionManager : ExoDrmSessionManager {
    private val delegate = DrmSessionManager.DRM_UNSUPPORTED

    override fun acquireSession(
        playbackLooper: Looper,
        eventDispatcher: DrmSessionEventListener.EventDispatcher?,
        format: Format
    ): DrmSession? = delegate.acquireSession(playbackLooper, eventDispatcher, format)

    override fun getExoMediaCryptoType(format: Format): Class<out ExoMediaCrypto>? =
        delegate.getExoMediaCryptoType(format)

    override fun setMediaDrmCallbackDelegate(mediaDrmCallbackDelegate: MediaDrmCallbackDelegate) = Unit

    override fun setMode(mode: DrmSessionManagerMode, offlineLicenseKeyId: ByteArray?) = Unit
}
