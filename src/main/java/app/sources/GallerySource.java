/*
 * Streams SupportContacts wrapped in ValueHolder through an RxJava Observable.
 */
package app.sources;

import app.config.SupportContacts;
import app.error.ValueHolder;
import io.reactivex.Observable;

public interface GallerySource {
    Observable<ValueHolder<SupportContacts>> getSupportContacts();
}
