/*
 * A channel provider that can also be pushed new data of type T.
 */
package data.cache;

import app.tv.api.TvChannelProvider;

public interface Updatable<T> extends TvChannelProvider {

    void update(T data);
}
