/*
 * Runs one of three jobs, chosen by mode, on a target and argument held in final fields. Modes 0
 * and 1 call download or retry on a DownloadTask for a DataSpec, unless the task is already
 * cancelled. Any other mode refreshes experiments for a user id. It reads and parses the stored
 * data and checks twice that the user is still current. It then either skips the network because
 * of a recent throttle timestamp or fetches and saves new values, falling back to saving stored
 * values on handled errors. Finally it calls onStop on each experiment.
 */
package app.experiments.loader;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.yandex.music.shared.backend_utils.MusicBackendResponseException;
import com.yandex.music.shared.experiments.impl.Experiments;

import app.mapping.ParcelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.Lock;

import kotlin.Result;
import kotlin.collections.v_2;

import music.experiments.ExperimentsRepository;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import experiments.ExperimentEntry;
import experiments.ExperimentsFetcher;
import experiments.ThrottleStore;

import app.experiments3.ExperimentBase;
import app.experiments3.ExperimentDataHolder;

import wj.SetUtils;
import xz.Logger2;

/**
 * The four fields are read differently per mode, so the casts in run depend on the constructor
 * that built the task.
 */
public final class LoaderTask implements Runnable {
    /**
     * A DataSpec in modes 0 and 1, otherwise the user id whose experiments are refreshed.
     */
    public final Object argument;
    /**
     * Passed on to download or retry in modes 0 and 1; in the experiments mode, true means the
     * throttle timestamp is checked before fetching.
     */
    public final boolean flag;
    /**
     * 0 selects download, 1 selects retry, and any other value falls to the experiments branch.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DownloadTask downloadTask = (DownloadTask) this.target;
                DataSpec dataSpec = (DataSpec) this.argument;
                boolean downloadFlag = this.flag;
                Intrinsics.checkNotNullParameter(downloadTask, "this$0");
                Intrinsics.checkNotNullParameter(dataSpec, "$dataSpec");
                // Cancellation is checked when the task runs, not when it is created, so a task
                // cancelled while queued calls cancel instead of downloading.
                if (downloadTask.isCancelled()) {
                    downloadTask.cancel();
                    return;
                } else {
                    downloadTask.download(dataSpec, downloadFlag);
                    return;
                }
            case 1:
                DownloadTask downloadTask2 = (DownloadTask) this.target;
                DataSpec dataSpec2 = (DataSpec) this.argument;
                boolean retryFlag = this.flag;
                Intrinsics.checkNotNullParameter(downloadTask2, "this$0");
                Intrinsics.checkNotNullParameter(dataSpec2, "$dataSpec");
                if (downloadTask2.isCancelled()) {
                    downloadTask2.cancel();
                    return;
                } else {
                    downloadTask2.retry(dataSpec2, retryFlag);
                    return;
                }
            default:
                Experiments.ExperimentsLoader experimentsLoader = (Experiments.ExperimentsLoader) this.target;
                String requestedUserId = (String) this.argument;
                boolean checkThrottle = this.flag;
                // If another user became current before this task ran, nothing is read, fetched or
                // saved.
                if (Intrinsics.areEqual(requestedUserId, experimentsLoader.experiments.currentUserId)) {
                    Experiments.ExperimentData parse = experimentsLoader.parse(experimentsLoader.read(requestedUserId));
                    // the current user may have changed while the stored data was read
                    if (Intrinsics.areEqual(requestedUserId, experimentsLoader.experiments.currentUserId)) {
                        String userId = parse.userId;
                        Map<String, Object> values = parse.values;
                        Map<String, Object> defaults = parse.defaults;
                        ExperimentsRepository repository = parse.repository;
                        load:
                        {
                            // With the flag false the throttle is ignored and a fetch is always
                            // attempted.
                            if (checkThrottle) {
                                ThrottleStore throttleStore = experimentsLoader.experiments.throttleStore;
                                Objects.requireNonNull(throttleStore);
                                Intrinsics.checkNotNullParameter(userId, "userId");
                                Lock lock = throttleStore.lock;
                                // The map lookup and any file fallback both happen while the
                                // store's lock is held, and the lock is released in finally even
                                // if reading throws.
                                lock.lock();
                                Long lastFetched;
                                try {
                                    lastFetched = throttleStore.lastThrottled.get(userId);
                                    if (lastFetched == null) {
                                        Object stored;
                                        try {
                                            // The throttle file must hold a decimal millisecond
                                            // count; a missing file or unparsable text becomes a
                                            // Failure, which turns into null just below.
                                            stored = Long.valueOf(Long.parseLong(SetUtils.readText(throttleStore.getThrottleFile(userId), null, 1)));
                                        } catch (Throwable th) {
                                            stored = ParcelUtils.toFailure(th);
                                        }
                                        if (stored instanceof Result.Failure) {
                                            stored = null;
                                        }
                                        throttleStore.lastThrottled.put(userId, (Long) stored);
                                        lastFetched = (Long) stored;
                                    }
                                } finally {
                                    lock.unlock();
                                }
                                boolean fresh = true;
                                // With a last fetch at 1,000,000 ms, a run at 1,899,999 sees
                                // 1,900,000 > now and skips the fetch, while a run at 1,900,000
                                // fetches again; a null timestamp always fetches.
                                if (lastFetched == null || lastFetched.longValue() + 900000 <= System.currentTimeMillis()) {
                                    fresh = false;
                                }
                                // skip the network fetch if experiments were loaded within the last 15 minutes
                                if (fresh) {
                                    break load;
                                }
                            }
                            try {
                                // Each fetched entry contributes its group to the first map, and
                                // its value holder to the second map only when that holder is
                                // non-null.
                                Map<String, ExperimentEntry> fetch = ((ExperimentsFetcher) experimentsLoader.fetcher.getValue()).fetch();
                                LinkedHashMap linkedHashMap = new LinkedHashMap();
                                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                                for (Map.Entry<String, ExperimentEntry> entry : fetch.entrySet()) {
                                    linkedHashMap.put(entry.getKey(), entry.getValue().group);
                                    ExperimentDataHolder experimentDataHolder = entry.getValue().value;
                                    if (experimentDataHolder != null) {
                                        linkedHashMap2.put(entry.getKey(), experimentDataHolder);
                                    }
                                }
                                Map<String, Object> merged = v_2.S(defaults, linkedHashMap);
                                // The repository gets the merged groups plus defaults built from
                                // the value holders and its current details.
                                repository.save(merged, experimentsLoader.buildDefaults(linkedHashMap2, repository.getDetails()));
                                experimentsLoader.save(userId, merged);
                                // The timestamp is written only after both saves succeed, so a
                                // failed fetch leaves the user eligible for the next throttled
                                // run.
                                experimentsLoader.experiments.throttleStore.markThrottled(userId);
                                break load;
                            } catch (MusicBackendResponseException e) {
                                Logger2.tree.log(e, Intrinsics.stringPlus("failed to load experiments: ", e.getError()));
                            } catch (HttpException e) {
                                Logger2.LogTree logTree = Logger2.tree;
                                // The response may be null, in which case the logged message ends
                                // with null instead of an error body.
                                Response<?> response = e.b;
                                logTree.log(e, Intrinsics.stringPlus("failed to load experiments: ", response != null ? response.f() : null));
                            } catch (IOException e) {
                                Logger2.tree.log(e, "failed to load experiments");
                            }
                            // Reached only after one of the three caught exceptions; a fresh skip
                            // or a successful fetch breaks past this save, and any other exception
                            // leaves run without saving or calling onStop.
                            experimentsLoader.save(userId, v_2.S(defaults, values));
                        }
                        // Runs after a throttle skip, a successful fetch or a handled failure, but
                        // not when the user changed; the cast requires getExperiments to return an
                        // ArrayList.
                        Iterator it = ((ArrayList) experimentsLoader.experiments.getExperiments()).iterator();
                        while (it.hasNext()) {
                            ((ExperimentBase) it.next()).onStop();
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The mode comes from the caller, so only 0 or 1 gives download behaviour for these arguments.
     */
    public LoaderTask(DownloadTask downloadTask, DataSpec dataSpec, boolean flag, int mode) {
        this.mode = mode;
        this.target = downloadTask;
        this.argument = dataSpec;
        this.flag = flag;
    }

    /**
     * Fixes mode at 2, which reaches the experiments branch through the default case.
     */
    public LoaderTask(Experiments.ExperimentsLoader experimentsLoader, String userId, boolean flag) {
        this.mode = 2;
        this.target = experimentsLoader;
        this.argument = userId;
        this.flag = flag;
    }
}
