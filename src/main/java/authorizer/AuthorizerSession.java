/*
 * Serves a user's liked and disliked track id lists to a remote caller in pages. getReadingInfo
 * stores the current user data under a fresh reading id and reports both list sizes. The caller
 * then pages through that snapshot by id with loadTrackIds and loadPlaylistIds, and cancelLoading
 * discards it. Every access to the snapshot map happens under one lock, so binder threads calling
 * these methods at once do not race on it.
 */
package authorizer;

import com.yandex.music.sdk.authorizer.UserDataLoader;
import com.yandex.music.sdk.engine.backend.user.BackendUserDataReadingInfo;
import com.yandex.music.sdk.facade.Facade;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import app.model3.UserData;

public final class AuthorizerSession extends UserDataLoader.UserDataLoaderStub {

    /**
     * Static, so reading ids stay distinct across every session object in the process, not just
     * within one.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public final Facade facade;

    public final ReentrantLock lock = new ReentrantLock();

    // User data snapshots handed out for paged reading, keyed by reading id.
    public final HashMap<Integer, UserData> readingsById = new HashMap<>();

    public AuthorizerSession(Facade facade) {
        this.facade = facade;
    }

    @Override
    public BackendUserDataReadingInfo getReadingInfo() {
        this.lock.lock();
        try {
            // The id is drawn before the null check, so a call that returns null still uses up one
            // id.
            int id = idCounter.getAndIncrement();

            // Only the reference current at this moment is stored, so a later replacement of the
            // session does not change readings already handed out.
            UserData userData = this.facade.authorizer.session;

            if (userData == null) {
                return null;
            }

            // This entry stays in the map until cancelLoading removes it.
            this.readingsById.put(id, userData);

            return new BackendUserDataReadingInfo(id, userData.likedTracks.size(), userData.dislikedTracks.size());
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public List<String> loadPlaylistIds(int readingId, int offset, int limit) {
        this.lock.lock();
        try {
            UserData userData = this.readingsById.get(readingId);
            if (userData == null) {
                // This is reached for an id that was never issued, one whose getReadingInfo call
                // returned null, or one already cancelled.
                throw new IllegalStateException("Required value was null.".toString());
            }

            return page(userData.dislikedTracks, offset, limit);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public List<String> loadTrackIds(int readingId, int offset, int limit) {
        this.lock.lock();
        try {
            UserData userData = this.readingsById.get(readingId);
            if (userData == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }

            return page(userData.likedTracks, offset, limit);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Clamps both bounds into the list. With 10 ids, offset 8 and limit 5 give from = 8 and to = 8
     * + min(5, 2) = 10. A negative offset or limit counts as 0, and an offset past the end yields
     * an empty list. The result is a subList view over the stored list.
     */
    private static List<String> page(List<String> ids, int offset, int limit) {
        int size = ids.size();
        int from = Math.min(Math.max(offset, 0), size);
        int to = from + Math.min(Math.max(limit, 0), size - from);
        return ids.subList(from, to);
    }

    @Override
    public void cancelLoading(int readingId) {
        this.lock.lock();
        try {
            // Removing an id that is not present does nothing.
            this.readingsById.remove(readingId);
        } finally {
            this.lock.unlock();
        }
    }
}
