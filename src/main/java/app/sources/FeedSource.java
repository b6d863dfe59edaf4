/*
 * Supplies BlockId values as an RxJava Observable stream.
 */
package app.sources;

import analytics3.BlockId;
import io.reactivex.Observable;

public interface FeedSource {
    Observable<BlockId> getBlockId();
}
