/*
 * Handles clicks on the dislike view: sends onUndislike when the captured state was checked and
 * onDislike otherwise.
 */
package app.ui.buttons;

import android.view.View;

public final class DislikeClickListener implements View.OnClickListener {

    public final LikeDislikeButtons buttons;

    public final boolean checked;

    public DislikeClickListener(LikeDislikeButtons likeDislikeButtons, boolean bl) {
        this.buttons = likeDislikeButtons;
        this.checked = bl;
    }

    @Override
    public final void onClick(View view) {
        LikeDislikeButtons.ButtonsListener buttonsListener = buttons.listener;
        // Does nothing while no ButtonsListener is attached. checked is fixed when the listener is
        // created, so DislikedObserver installs a new one on every assignment.
        if (buttonsListener != null) {
            if (checked) {
                buttonsListener.onUndislike();
            } else {
                buttonsListener.onDislike();
            }
        }

    }
}
