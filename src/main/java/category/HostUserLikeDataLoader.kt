package category

import android.os.Looper
import android.os.RemoteException
import com.yandex.music.sdk.authorizer.UserDataLoader
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import logging.Logger
import thread.dispatch.MainThreadDispatcher

/**
 * Reads the liked and disliked track ids of the current user from the backend, in pages of at most
 * 100 ids, and hands both sets to onSuccess on the main thread. Setting loading drops a loader: it
 * then delivers nothing.
 */
internal class HostUserLikeDataLoader(
    private val userDataLoader: UserDataLoader,
    private val onSuccess: (Set<String>, Set<String>) -> Unit,
    private val onError: () -> Unit
) {
    companion object {
        val threadCounter = AtomicInteger()
    }

    @Volatile
    var loading = false

    var started = false

    val lock = ReentrantLock()

    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    fun loadLikes() {
        if (loading) return
        try {
            // The reading is a snapshot kept by the backend until cancelLoading releases it.
            val info = userDataLoader.readingInfo ?: return handler.post { if (!loading) onError() }
            try {
                val liked = readIds(info.likedTracksSize) { offset, limit ->
                    userDataLoader.loadTrackIds(info.id, offset, limit)
                }
                val disliked = readIds(info.dislikedTracksSize) { offset, limit ->
                    userDataLoader.loadPlaylistIds(info.id, offset, limit)
                }
                handler.post { if (!loading) onSuccess(liked, disliked) }
            } finally {
                userDataLoader.cancelLoading(info.id)
            }
        } catch (e: RemoteException) {
            Logger.logException(e)
            handler.post { if (!loading) onError() }
        }
    }

    private fun readIds(count: Int, page: (offset: Int, limit: Int) -> List<String>): Set<String> {
        val ids = ArrayList<String>(count)
        while (ids.size < count && !loading) {
            val next = page(ids.size, minOf(100, count - ids.size))
            // An empty page means the snapshot is shorter than announced: keep what was read.
            if (next.isEmpty()) break
            ids += next
        }
        return ids.toSet()
    }
}
