/*
 * Six callbacks for player actions, each taking no arguments.
 */
package app.ui.buttons;

public interface ActionsListener {
    void onNext();

    void onPause();

    void onPlay();

    void onPrevious();

    void onSeekForward();

    void onStop();
}
