package app.sources;

import analytics3.PromoId;
import fk.j_2;

/**
 * The promo id comes wrapped in j_2, the same shape as FeedSource's block id.
 */
public interface KeySource {
    j_2<PromoId> getPromoId();
}
