/*
 * Event bus on a PublishSubject. Only subscribers present when emit runs receive the event;
 * nothing is replayed.
 */
package app.android.res;

import io.reactivex.subjects.PublishSubject;

public final class EventSubject {
    public final PublishSubject<Event> subject = PublishSubject.create();

    public static interface Event {
    }

    public final void emit(Event event) {
        this.subject.onNext(event);
    }
}
