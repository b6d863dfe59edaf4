/*
 * Looks up a still-fresh cached ContentInfo for one content id and returns it paired with its
 * cache time (boxed as Long). It returns null when regeneration is forced, nothing is cached, or
 * the entry has expired. ContentManifestRepository wraps it in a Maybe, so a null result completes
 * empty and the chain falls through to loading.
 */
package content.playback;

import java.util.concurrent.Callable;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class CachedContentCall implements Callable {
    public final boolean forceRegenerate;
    public final ContentManifestRepository repository;
    public final String contentId;

    @Override
    public final Object call() {
        boolean forceRegenerate = this.forceRegenerate;
        ContentManifestRepository repository = this.repository;
        String contentId = this.contentId;
        Intrinsics.checkNotNullParameter(repository, "");
        Intrinsics.checkNotNullParameter(contentId, "$contentId");
        Pair pair = null;
        if (!forceRegenerate) {
            CachedContentInfo cachedContentInfo;
            // The cache map is shared with the repository and is not thread-safe, so the read
            // holds the repository's own lock.
            synchronized (repository.lock) {
                cachedContentInfo = repository.contentCache.get(contentId);
            }
            if (cachedContentInfo != null) {
                ContentInfo contentInfo = cachedContentInfo.getFreshContent();
                if (contentInfo != null) {
                    Long cachedAt = cachedContentInfo.cachedAt;
                    pair = new Pair<>(contentInfo, cachedAt);
                }
            }
        }
        return pair;
    }

    public CachedContentCall(boolean forceRegenerate, ContentManifestRepository repository, String contentId) {
        this.forceRegenerate = forceRegenerate;
        this.repository = repository;
        this.contentId = contentId;
    }
}
