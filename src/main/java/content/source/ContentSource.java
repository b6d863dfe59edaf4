/*
 * Gives a wallet as a stream of ValueHolder wrappers, as a current value, and can invalidate it.
 */
package content.source;

import io.reactivex.Observable;

import user.Wallet;

import app.error.ValueHolder;

public interface ContentSource {

    Observable<ValueHolder<Wallet>> observeContent();

    Wallet getContent();

    void invalidate();
}
