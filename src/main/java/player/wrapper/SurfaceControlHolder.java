/*
 * Routes an ExoPlayer's video output into an off-screen SurfaceControl that this class only ever
 * hides: release and every SurfaceHolder callback detach it from any parent, shrink its buffer to
 * zero and make it invisible. The control is built in an instance initializer and the Surface over
 * it in the constructor, and release tears them down in reverse.
 */
package player.wrapper;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

@RequiresApi(Build.VERSION_CODES.Q)
public final class SurfaceControlHolder implements Releasable, ExoPlayer.AudioOffloadListener, SurfaceHolder.Callback {
    public final ExoPlayer.AudioOffloadListener player;
    public final SurfaceControl surfaceControl;
    private final Surface videoSurface;

    {
        // The instance initializer runs before the constructor body, so surfaceControl already
        // exists when the Surface is built on it.
        SurfaceControl control = new SurfaceControl.Builder().setName("SurfaceYandexPlayer").setBufferSize(0, 0).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(control, "Builder()\n        .setNa\u2026ze(0, 0)\n        .build()");
        surfaceControl = control;
    }

    public SurfaceControlHolder(ExoPlayer.AudioOffloadListener player) {
        this.player = player;
        // The player passed in must be a SimpleExoPlayer, or the cast on the next line throws.
        videoSurface = new Surface(surfaceControl);
        ((SimpleExoPlayer) player).setVideoSurface(videoSurface);
    }

    public final void hideSurface(SurfaceView surface) {
        // The three settings take effect together only when apply() commits the transaction.
        new SurfaceControl.Transaction()
                .reparent(surfaceControl, null)
                .setBufferSize(surfaceControl, 0, 0)
                .setVisibility(surfaceControl, false)
                .apply();
    }

    @Override
    public void release() {
        // Hides first, then frees the Surface before the SurfaceControl it was created from.
        hideSurface(null);
        videoSurface.release();
        surfaceControl.release();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "p0");
        hideSurface(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "p0");
        hideSurface(null);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "p0");
        hideSurface(null);
    }
}
