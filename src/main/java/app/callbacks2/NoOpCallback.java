/*
 * Stateless event marker shared through its single instance. It declares no members of its own.
 */
package app.callbacks2;

import app.android.res.EventSubject;

public final class NoOpCallback implements EventSubject.Event {
    public static final NoOpCallback instance = new NoOpCallback();
}
