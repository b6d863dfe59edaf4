package core

import io.reactivex.Observable

/**
 * Loads and caches the manifests of contents by id.
 */
interface ContentManifestRepository {
    /**
     * Loads the manifest ahead of playback so the later prepare finds it cached.
     */
    fun prefetch(parentId: String?, contentId: String, startPosition: Long?, seasonNumber: Int?, episodeNumber: Int?)

    /**
     * Loads the manifest; with infinitelyTry a failed load is retried until it succeeds.
     */
    fun loadManifest(contentId: String, infinitelyTry: Boolean): Observable<Any>

    /**
     * Drops the cached manifest, so the next load fetches a new one.
     */
    fun invalidate(contentId: String)
}
