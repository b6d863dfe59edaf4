/*
 * Routes a rating change for one content item by the state of the injected cache. A stored film id
 * sends the call to FilmIdRequest. Otherwise one of the two rating fetchers runs, and the loader's
 * Completable follows it. invoke is the untyped two-argument form of fetchWithFallback.
 */
package purchase;

import ui.selection2.ValueHolder;

public final class ContentFallbackFetcher implements kotlin.jvm.functions.Function2 {

    public final ValueHolder<String> cache;
    public final FilmIdRequest localFetcher;
    public final CompletableFetcher remoteFetcher;
    public final ContentCompletableFetcher fallbackFetcher;
    public final ContentPurchaseLoader errorHandler;

    public ContentFallbackFetcher(ValueHolder<String> cache, FilmIdRequest localFetcher, CompletableFetcher remoteFetcher, ContentCompletableFetcher fallbackFetcher, ContentPurchaseLoader errorHandler) {
        this.cache = cache;
        this.localFetcher = localFetcher;
        this.remoteFetcher = remoteFetcher;
        this.fallbackFetcher = fallbackFetcher;
        this.errorHandler = errorHandler;
    }

    public io.reactivex.Completable fetchWithFallback(String contentId, int retryCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");

        ValueHolder<String> cache = this.cache;
        // A null cache is handled like an empty one, so both take the path without a film id.
        String cachedFilmId = cache == null ? null : cache.getItem();

        io.reactivex.Completable result;
        if (cachedFilmId == null) {
            // Nothing stored: a non-zero value goes to the remote fetcher, zero to the fallback one,
            // and the loader runs after either
            io.reactivex.Completable source = (retryCount != 0)
                    ? remoteFetcher.fetchCompletable(contentId, retryCount)
                    : fallbackFetcher.invoke(contentId);

            // andThen subscribes to the loader's Completable only after the first one completes;
            // if the first fails, the loader never runs.
            result = source.andThen(errorHandler.invoke(contentId));
        } else {
            // The content id is passed here, not the cached film id; the cached value only chooses
            // the path.
            result = localFetcher.fetchByFilmId(contentId, retryCount);
        }

        return result;
    }

    @Override
    public Object invoke(Object filmId, Object retryCount) {
        String filmId1 = (String) filmId;
        // Any Number is accepted and truncated to int before fetchWithFallback compares it with
        // zero.
        int retryCount1 = ((Number)retryCount).intValue();

        io.reactivex.Completable result = fetchWithFallback(filmId1, retryCount1);
        return result;
    }
}
