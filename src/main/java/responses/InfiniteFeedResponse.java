package responses;

import dto.InfiniteFeedDto;

/**
 * The infinite feed request's result: one batch of rows, or null when the body had none.
 */
public final class InfiniteFeedResponse {
    public final InfiniteFeedDto feed;

    public InfiniteFeedResponse(InfiniteFeedDto feed) {
        this.feed = feed;
    }
}
