/*
 * A list view holder that owns one progress view and one BigPlayerProgress and connects them to a
 * player. bind attaches the view actions and the player listener, copies the player's current
 * length, seek action and progress into the controller, and draws them at once. unbind undoes this
 * by removing the listener and clearing the references. Between two binds, unbind is expected to
 * run so the same listener is not left on an old player.
 */
package app.progress;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.ui.views.progress.ProgressView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public final ProgressView progressView;

    public final BigPlayerProgress progressController;

    /**
     * The view is built in a static helper because the superclass constructor needs it before any
     * instance code can run.
     */
    public ProgressViewHolder(Context context, boolean z, int i) {
        super(createProgressView(context, z, i));
        this.progressView = (ProgressView) this.itemView;
        this.progressController = new BigPlayerProgress();
    }

    public ProgressViewHolder(Context context) {
        // Mask 2 makes createProgressView ignore the passed false and turn placeholders off.
        this(context, false, 2);
    }

    private static ProgressView createProgressView(Context context, boolean z, int i) {
        // Bit 2 of the mask means the placeholders flag was not passed.
        if ((i & 2) != 0) {
            z = false;
        }
        ProgressView progressView = new ProgressView(context, null, 0);
        progressView.setPlaceholders(z);
        return progressView;
    }

    public final void bind(Player player) {
        BigPlayerProgress controller = this.progressController;
        ProgressView view = this.progressView;
        // The view's actions and the player listener both go to the same controller, so user drags
        // and player ticks meet in one place.
        view.setActions(controller.progressListener);
        controller.progressView = view;
        player.addListener(controller.playerListener);
        Playable playable = player.getPlayable();
        // A player with no playable gives a length of 0, so every computed time is 0 until
        // onPlayableChanged reports a track.
        controller.duration = playable == null ? 0L : playable.getDurationMs();
        // Seeded from the player directly, since the listener stores a new value only when the
        // player reports a change.
        controller.seekAction = player.getActions().getSeek();
        controller.player = player;
        ProgressView progressView = controller.progressView;
        if (progressView != null) {
            progressView.setLengthText(controller.duration);
        }
        // Passing true places the bar at the player's current position right away, not only at the
        // next tick.
        controller.updateProgress(player.getProgress(), true);
    }

    public final void unbind() {
        BigPlayerProgress controller = this.progressController;
        Player player = controller.player;
        if (player != null) {
            player.removeListener(controller.playerListener);
        }
        controller.player = null;
        // Clearing the view makes any later updateProgress call a no-op on screen.
        ProgressView progressView = controller.progressView;
        if (progressView != null) {
            progressView.setActions(null);
        }
        controller.progressView = null;
    }
}
