/*
 * Reads the user's liked and disliked ids from a UserDataLoader in pages and hands both sets to a
 * success callback, with a RetryErrorHandler handling failures. readUserData forwards to the
 * static readUserDataRecursively, which first builds the retry handler from the attempt number,
 * this loader and both callbacks. It then fetches the reading info and pages through likes and
 * then dislikes. Once reading info was obtained, its id is always passed back through
 * cancelLoading. IllegalStateException is reported as a failed assertion and retried, and
 * RemoteException is logged and retried.
 */
package category;

import android.os.Looper;
import android.os.RemoteException;

import assertions.FailedAssertions;

import com.yandex.music.sdk.authorizer.UserDataLoader;
import com.yandex.music.sdk.engine.backend.user.BackendUserDataReadingInfo;
import com.yandex.music.sdk.engine.frontend.ixridex.RetryErrorHandler;
import com.yandex.music.shared.utils.assertions.FailedAssertionException;

import thread.dispatch.MainThreadDispatcher;
import logging.Logger;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BackendUserLikeLoader {
    public final UserDataLoader backendUserDataLoader;
    public final Function2<Set<String>, Set<String>, Unit> onSuccess;
    public final Function1<Exception, Unit> onError;
    /**
     * While true, readUserDataRecursively returns without reading anything. It is volatile so that
     * a change made on another thread is seen by the check.
     */
    public volatile boolean loading;
    public boolean finished;
    public final ReentrantLock lock;
    /**
     * Bound to the main looper regardless of which thread constructs the loader.
     */
    public final MainThreadDispatcher handler;

    public BackendUserLikeLoader(UserDataLoader backendUserDataLoader, Function2<? super Set<String>, ? super Set<String>, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(backendUserDataLoader, "backendUserDataLoader");
        this.backendUserDataLoader = backendUserDataLoader;
        this.onSuccess = (Function2<Set<String>, Set<String>, Unit>) onSuccess;
        this.onError = (Function1<Exception, Unit>) onError;
        this.lock = new ReentrantLock();
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        this.handler = new MainThreadDispatcher(mainLooper);
    }

    public final void readUserData(int attempt, Function2<? super Set<String>, ? super Set<String>, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        // Passes this loader along with the callbacks given here, not the ones stored at
        // construction; attempt goes to the RetryErrorHandler.
        readUserDataRecursively(this, attempt, onSuccess, onError);
    }

    public static final AtomicLong nextRequestId = new AtomicLong();

    /**
     * Does nothing while loading is set or when getReadingInfo returns null. Otherwise reads like ids and then
     * dislike ids, and passes both sets to onSuccess.
     */
    public static final void readUserDataRecursively(BackendUserLikeLoader loader, int attempt, Function2 onSuccess, Function1 onError) {
        Objects.requireNonNull(loader);
        // Created before the loading check so that both catch blocks hand failures to the same
        // handler, with the same attempt count and callbacks.
        RetryErrorHandler retry = new RetryErrorHandler(attempt,
                loader, onSuccess, onError);
        if (!loader.loading) {
            try {
                // A RemoteException thrown here skips the inner try and goes straight to the outer
                // catch.
                BackendUserDataReadingInfo info = loader.backendUserDataLoader.getReadingInfo();
                if (info != null) {
                    try {
                        int readingId = info.getId();
                        int likesCount = info.getLikedTracksSize();
                        UserDataLoader likesSource = loader.backendUserDataLoader;
                        ArrayList likes = new ArrayList<>();
                        // ids are read in pages of at most 100
                        while (true) {
                            int size = likes.size();
                            int pageSize = 100;
                            if (size >= likesCount) {
                                break;
                            }
                            // With likesCount 250, pages of 100, 100 and 50 are requested at
                            // offsets 0, 100 and 200; the loop stops once 250 ids are held.
                            int remaining = likesCount - likes.size();
                            if (remaining <= 100) {
                                pageSize = remaining;
                            }
                            likes.addAll(likesSource.loadTrackIds(readingId, likes.size(), pageSize));
                        }
                        // Duplicate ids across pages collapse in the set, so it can hold fewer
                        // entries than likesCount.
                        Set likedIds = CollectionsKt.toSet(likes);
                        // Dislikes reuse the reading id used for likes, and the finally block
                        // passes that id to cancelLoading once.
                        int dislikesReadingId = info.getId();
                        int dislikesCount = info.getDislikedTracksSize();
                        UserDataLoader dislikesSource = loader.backendUserDataLoader;
                        ArrayList dislikes = new ArrayList<>();
                        while (dislikes.size() < dislikesCount) {
                            // Same paging cap as for likes: with 30 dislikes, one page of 30 is
                            // requested at offset 0.
                            int pageSize = dislikesCount - dislikes.size();
                            if (pageSize > 100) {
                                pageSize = 100;
                            }
                            dislikes.addAll(dislikesSource.loadPlaylistIds(dislikesReadingId, dislikes.size(), pageSize));
                        }
                        // Reached only after both lists are complete, so a failure in either read
                        // means onSuccess is never called for this attempt.
                        onSuccess.invoke(likedIds, CollectionsKt.toSet(dislikes));
                    } catch (IllegalStateException e) {
                        // The failure is reported as an assertion before the retry handler sees
                        // it.
                        FailedAssertions.INSTANCE.report(new FailedAssertionException("MUSICANDROIDSDK-565: BackendUserLike throws exception while reading likes or dislikes",
                                e));
                        retry.invoke(e);
                    } finally {
                        // Runs after onSuccess, after a retry is handed off, and also before an
                        // exception from the inner block reaches the outer catch.
                        loader.backendUserDataLoader.cancelLoading(info.getId());
                    }
                }
            } catch (RemoteException e) {
                // Only logged, not reported as an assertion, unlike the IllegalStateException
                // path.
                Logger.tree.logException(e);
                retry.invoke(e);
            }
        }
    }
}
