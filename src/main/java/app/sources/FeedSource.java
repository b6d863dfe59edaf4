package app.sources;

import analytics3.BlockId;
import fk.j_2;

/**
 * Single accessor. The block id comes wrapped in j_2, not bare.
 */
public interface FeedSource {
    j_2<BlockId> getBlockId();
}
