package app.ui.buttons;

import android.view.View;

/**
 * A click on the play button while it offers play: goes to the button's listener, if one is set.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final PlayButtonView view;

    public PlayClickListener(PlayButtonView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PlayButtonView.PlayButtonListener listener = view.listener;
        if (listener != null) {
            listener.onPlayClick();
        }
    }
}
