/*
 * Keeps volatile buffering and connected flags and two listener lists, one of FlagListener and one
 * of ToggleListener. Only the FlagListener list has add and remove methods here. addListener
 * checks for the listener before adding it, so these two methods never register the same listener
 * twice.
 */
package playback.state;

import app.playback.control.FlagListener;
import app.playback.control.ToggleListener;

import collections.ListenerList;

public final class PlayerObserverHub {
    public volatile boolean buffering;
    public final ListenerList<FlagListener> listeners = new ListenerList<>();
    public volatile boolean connected;
    public final ListenerList<ToggleListener> stateListeners = new ListenerList<>();

    public final void addListener(FlagListener listener) {
        ListenerList<FlagListener> listeners = this.listeners;
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener);
        }
    }

    public final void removeListener(FlagListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.items.remove(listener);
    }
}
