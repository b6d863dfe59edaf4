/*
 * Gives static default behaviour for a DRM session manager. defaultSession ignores all its
 * arguments and always returns DrmSessionReference.EMPTY, while prepare and release do nothing, so
 * calls in any order have no effect.
 */
package player.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import ru.yandex.video.player.drm.ExoDrmSessionManager;

/**
 * Default behaviour of {@link ExoDrmSessionManager} methods.
 */
public final class ExoDrmSessionHelper {

    public static DrmSessionManager.DrmSessionReference defaultSession(ExoDrmSessionManager manager, Looper looper,
                                         DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepare(ExoDrmSessionManager manager) {
    }

    public static void release(ExoDrmSessionManager manager) {
    }
}
