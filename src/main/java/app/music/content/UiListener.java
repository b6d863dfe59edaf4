/*
 * DataListener given to the SDK UI as its presenter; both callbacks throw
 * UnsupportedOperationException, so any call to them fails at once.
 */
package app.music.content;

import componenthost.DataListener;

import java.util.Map;

public final class UiListener implements DataListener {

    @Override
    public void onDataChanged(Map<String, String> map) {
        throw new UnsupportedOperationException("should not be called");
    }

    @Override
    public void onReset() {
        throw new UnsupportedOperationException("should not be called");
    }
}
