/*
 * Streams WalletSettings wrapped in ValueHolder through an RxJava Observable.
 */
package app.sources;

import app.config.WalletSettings;
import app.error.ValueHolder;
import io.reactivex.Observable;

public interface LocaleSource {
    Observable<ValueHolder<WalletSettings>> getWalletSettings();
}
