package player.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.b_2;
import com.google.android.exoplayer2.drm.c_2;

import ru.yandex.video.player.drm.ExoDrmSessionManager;

/**
 * Default behaviour of {@link ExoDrmSessionManager} methods.
 */
public final class ExoDrmSessionHelper {

    /**
     * Ignores all arguments and always returns the same c_2.b_2.n1 constant.
     */
    public static c_2.b_2 defaultSession(ExoDrmSessionManager manager, Looper looper,
                                         b_2.a_2 dispatcher, Format format) {
        return c_2.b_2.n1;
    }

    /**
     * Does nothing, and neither does release, so either can be called any number of times.
     */
    public static void prepare(ExoDrmSessionManager manager) {
    }

    public static void release(ExoDrmSessionManager manager) {
    }
}
