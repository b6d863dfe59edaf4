/*
 * Closes the screen when a scenario finishes and does nothing when one starts.
 */
package music.hd.player;

import app.android.res.Navigator;

import logging.Logger;

import listeners.ScenarioListener;

public final class ScenarioCloseListener implements ScenarioListener {
    public final Navigator callback;

    public ScenarioCloseListener(Navigator callback) {
        this.callback = callback;
    }

    @Override
    public void onScenarioFinished() {
        // A null navigator skips the close, but the log line is still written.
        Navigator navigator = this.callback;
        if (navigator != null) {
            navigator.close();
        }
        Logger.instance.log("close screen on scenario finished");
    }

    @Override
    public void onScenarioStarted() {
    }
}
