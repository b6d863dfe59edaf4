package category;

import android.os.Looper;
import android.os.RemoteException;

import assertions.AssertionReporter;

import com.yandex.music.sdk.authorizer.g_2;
import com.yandex.music.sdk.engine.backend.user.BackendUserDataReadingInfo;
import com.yandex.music.sdk.engine.frontend.ixridex.HostUserLikeDataLoader$readUserDataRecursively$1;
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
    public final g_2 backendUserDataLoader;
    public final Function2<Set<String>, Set<String>, Unit> onSuccess;
    public final Function1<Exception, Unit> onError;
    public volatile boolean loading;
    public boolean finished;
    public final ReentrantLock lock;
    public final MainThreadDispatcher handler;

    public BackendUserLikeLoader(g_2 backendUserDataLoader, Function2<? super Set<String>, ? super Set<String>, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(backendUserDataLoader, "backendUserDataLoader");
        this.backendUserDataLoader = backendUserDataLoader;
        this.onSuccess = (Function2<Set<String>, Set<String>, Unit>) onSuccess;
        this.onError = (Function1<Exception, Unit>) onError;
        this.lock = new ReentrantLock();
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        this.handler = new MainThreadDispatcher(mainLooper);
    }

    public static final AtomicLong nextRequestId = new AtomicLong();

    /**
     * Does nothing while loading is set or when n2 returns null. Otherwise reads like ids and then
     * dislike ids, and passes both sets to onSuccess.
     */
    public static final void readUserDataRecursively(BackendUserLikeLoader loader, int attempt, Function2 onSuccess, Function1 onError) {
        Objects.requireNonNull(loader);
        HostUserLikeDataLoader$readUserDataRecursively$1 retry = new HostUserLikeDataLoader$readUserDataRecursively$1(attempt,
                loader, onSuccess, onError);
        if (!loader.loading) {
            try {
                BackendUserDataReadingInfo info = loader.backendUserDataLoader.n2();
                if (info != null) {
                    try {
                        int readingId = info.b;
                        int likesCount = info.d;
                        g_2 likesSource = loader.backendUserDataLoader;
                        ArrayList likes = new ArrayList<>();
                        // ids are read in pages of at most 100
                        while (true) {
                            int size = likes.size();
                            int pageSize = 100;
                            // Stops once likesCount ids are collected; for example, 250 likes are
                            // read as pages of 100, 100 and 50.
                            if (size >= likesCount) {
                                break;
                            }
                            int remaining = likesCount - likes.size();
                            if (remaining <= 100) {
                                pageSize = remaining;
                            }
                            likes.addAll(likesSource.q1(readingId, likes.size(), pageSize));
                        }
                        Set likedIds = CollectionsKt.C1(likes);
                        // Dislikes reuse the reading id used for likes, and the finally block
                        // passes that id to V0 once.
                        int dislikesReadingId = info.b;
                        int dislikesCount = info.e;
                        g_2 dislikesSource = loader.backendUserDataLoader;
                        ArrayList dislikes = new ArrayList<>();
                        // Same paging rule as likes: at most 100 ids per request.
                        while (dislikes.size() < dislikesCount) {
                            int pageSize = dislikesCount - dislikes.size();
                            if (pageSize > 100) {
                                pageSize = 100;
                            }
                            dislikes.addAll(dislikesSource.j1(dislikesReadingId, dislikes.size(), pageSize));
                        }
                        onSuccess.invoke(likedIds, CollectionsKt.C1(dislikes));
                    } catch (IllegalStateException e) {
                        AssertionReporter.report(new FailedAssertionException("MUSICANDROIDSDK-565: BackendUserLike throws exception while reading likes or dislikes",
                                e), null, 2);
                        retry.invoke(e);
                    } finally {
                        loader.backendUserDataLoader.V0(info.b);
                    }
                }
            } catch (RemoteException e) {
                Logger.tree.logException(e);
            }
        }
    }
}
