/*
 * Holds the dependencies and state for music deepdive lookups tied to one uuid. These are a
 * subprofile preference, a flag holder, a loader and a scheduler, plus a mutable map of
 * recognition models keyed by string and a slot for a subscription. The constructor resolves the
 * scheduler, null-checks every dependency and stores them.
 */
package app.music;

import app.deepdive.MusicRecognitionModel;
import app.featureflags.ProfileChoiceFlagHolder;
import app.loaders.TrackByUuidLoader;
import app.preferences.ActiveUserSubprofileIdPreference;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MusicDeepdiveHolder {
    public final ActiveUserSubprofileIdPreference activeSubprofileIdPreference;
    public final TrackByUuidLoader deepdiveInteractor;
    /**
     * LinkedHashMap keeps entries in insertion order when iterated. The map starts empty.
     */
    public final Map<String, MusicRecognitionModel> entries = new LinkedHashMap();
    public final ProfileChoiceFlagHolder musicDeepdiveFlag;
    public final Scheduler scheduler;
    /**
     * Starts null; the constructor does not set it.
     */
    public Disposable subscription;
    public final String uuid;

    public MusicDeepdiveHolder(ActiveUserSubprofileIdPreference activeUserSubprofileIdPreference, ProfileChoiceFlagHolder profileChoiceFlagHolder, String str, TrackByUuidLoader trackByUuidLoader, Scheduler scheduler, int defaultsMask) {
        // The scheduler is resolved before the null checks so that the checks see the value
        // actually stored.
        Scheduler resolvedScheduler;
        // Bit 0x10 of the defaults mask falls back to the io scheduler.
        if ((defaultsMask & 0x10) != 0) {
            resolvedScheduler = Schedulers.io();
            Intrinsics.checkNotNullExpressionValue(resolvedScheduler, "io()");
        } else {
            // Without the flag, the passed scheduler is used and must be non-null. A mask of 0x0F,
            // for example, has bit 0x10 clear and keeps the argument.
            resolvedScheduler = scheduler;
        }
        // The checks run after resolving, so a null scheduler argument is accepted when bit 0x10
        // is set. For example, 0x10 or 0x13 both replace it with io().
        Intrinsics.checkNotNullParameter(activeUserSubprofileIdPreference, "activeUserSubprofileIdPreference");
        Intrinsics.checkNotNullParameter(profileChoiceFlagHolder, "musicDeepdiveFlag");
        Intrinsics.checkNotNullParameter(str, "uuid");
        Intrinsics.checkNotNullParameter(trackByUuidLoader, "getDeepdiveMusicMarkupInteractor");
        Intrinsics.checkNotNullParameter(resolvedScheduler, "scheduler");
        this.activeSubprofileIdPreference = activeUserSubprofileIdPreference;
        this.musicDeepdiveFlag = profileChoiceFlagHolder;
        this.uuid = str;
        this.deepdiveInteractor = trackByUuidLoader;
        this.scheduler = resolvedScheduler;
    }
}
