/*
 * Groups Retrofit calls under one reentrant lock, with a results map keyed by call that holds a
 * value-and-error pair. One helper cancels every call once any is cancelled; the other hands the
 * non-null results to a callback only when no entry is missing.
 */
package app.network3;

import network.ApiResponse;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CallBatch<T> {
    public final Collection<Call<ApiResponse<T>>> calls;
    public final ReentrantLock lock;
    public final LinkedHashMap<Call<ApiResponse<T>>, Pair<T, Throwable>> results;
    public boolean cancelled;

    public CallBatch(Collection<? extends Call<ApiResponse<T>>> calls) {
        this.calls = (Collection<Call<ApiResponse<T>>>) (Collection) calls;
        this.lock = new ReentrantLock();
        this.results = new LinkedHashMap<>();
    }

    /**
     * Cancels every call of the batch once any of them has been cancelled.
     */
    public static final boolean cancelAll(CallBatch callBatch) {
        Lock lock1 = callBatch.lock;
        // The lock is reentrant, so the nested lock calls by the same thread succeed; each one has
        // its own unlock in a finally.
        lock1.lock();
        boolean cancelledNow = false;
        try {
            boolean hasCancelled = false;
            Lock lock2 = callBatch.lock;
            lock2.lock();
            try {
                for (Object call : callBatch.calls) {
                    // Scanning stops at the first cancelled call; if none is cancelled, the method
                    // cancels nothing and returns false.
                    if (((Call) call).isCanceled()) {
                        hasCancelled = true;
                        break;
                    }
                }
            } finally {
                lock2.unlock();
            }
            if (hasCancelled) {
                Lock lock3 = callBatch.lock;
                lock3.lock();
                try {
                    // Cancel is called on every call, the already cancelled one included.
                    for (Object o8 : callBatch.calls) {
                        ((Call) o8).cancel();
                    }
                } finally {
                    lock3.unlock();
                }
                cancelledNow = true;
            }
        } finally {
            lock1.unlock();
        }
        return cancelledNow;
    }

    /**
     * Passes the collected results to the callback once every call has a result.
     */
    public static final void deliverResults(CallBatch callBatch, Function1 callback) {
        List list;
        Lock lock1 = callBatch.lock;
        lock1.lock();
        try {
            LinkedHashMap results = callBatch.results;
            Lock lock2 = callBatch.lock;
            lock2.lock();
            try {
                boolean allDelivered = true;
                Map resultMap = callBatch.results;
                // An empty map counts as complete, so the callback then gets an empty list.
                if (!resultMap.isEmpty()) {
                    for (Object entry : resultMap.entrySet()) {
                        // A null value marks a call that has no result yet; a single such entry
                        // makes the method deliver nothing.
                        if (((Map.Entry) entry).getValue() == null) {
                            allDelivered = false;
                            break;
                        }
                    }
                }
                if (allDelivered) {
                    Collection values = results.values();
                    // Values keep the map's insertion order; filterNotNull drops nothing here,
                    // since every value was just checked.
                    list = CollectionsKt.filterNotNull(CollectionsKt.toList(values));
                } else {
                    list = null;
                }
            } finally {
                lock2.unlock();
            }
        } finally {
            lock1.unlock();
        }
        // This method's own locking is finished before the callback runs.
        if (list != null) {
            callback.invoke(list);
        }
    }
}
