package content.source;

import fk.j_2;

import user.Wallet;

import app.error.ValueHolder;

/**
 * Supplies the current Wallet both as a stream of ValueHolder updates and as a direct read.
 */
public interface ContentSource {

    j_2<ValueHolder<Wallet>> observeContent();

    Wallet getContent();

    void invalidate();
}
