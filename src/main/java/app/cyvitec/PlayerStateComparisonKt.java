/*
 * Equality helpers that decide whether two queues, injects, statuses, playables, shuffles or
 * update versions count as the same. Each pairwise helper returns true for the same reference and
 * false when only the second argument is null. Where a type carries an update version, matching
 * versions return true before any field-by-field check. queuesEqual and injectsEqual delegate to
 * the smaller helpers, and progress is matched with a 2000 ms tolerance rather than exactly.
 */
package app.cyvitec;

import com.media.connect.api.utils.ComparatorSameAs;
import com.yandex.media.cyvitec.service.Playable;
import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.media.cyvitec.service.PlayerQueueInject;
import com.yandex.media.cyvitec.service.PlayingStatus;
import com.yandex.media.cyvitec.service.Shuffle;
import com.yandex.media.cyvitec.service.UpdateVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import runtime.Checks;

public final class PlayerStateComparisonKt {

    /**
     * Returns the entity id only for queues whose type is not VARIOUS; VARIOUS queues and a null
     * id both give "", so two VARIOUS queues with ids "a" and "b" compare equal on this key.
     */
    public static final String queueEntityId(PlayerQueue playerQueue) {
        Checks.checkNotNullParameter(playerQueue, "<this>");
        String entityId = playerQueue.getEntityId();
        boolean notVarious = false;
        if (playerQueue.getEntityType() != PlayerQueue.EntityType.VARIOUS) {
            notVarious = true;
        }
        if (!notVarious) {
            entityId = null;
        }
        return entityId != null ? entityId : "";
    }

    /**
     * Maps each playable to "type:id", so type T with id 42 gives "T:42"; a null list yields
     * Kotlin's EmptyList.
     */
    public static final List<String> playableKeys(PlayerQueue playerQueue) {
        List list;
        List<Playable> playableListList = playerQueue.getPlayableListList();
        if (playableListList == null) {
            list = null;
        } else {
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(playableListList, 10));
            for (Playable playable : playableListList) {
                arrayList.add(playable.getPlayableType() + ":" + playable.getPlayableId());
            }
            list = arrayList;
        }
        return list == null ? EmptyList.INSTANCE : list;
    }

    /**
     * Two queues count as the same when their versions match, or else when entity id, type,
     * current index, playables, shuffle and options all agree.
     */
    public static final boolean queuesEqual(PlayerQueue playerQueue, PlayerQueue playerQueue2) {
        if (playerQueue == playerQueue2) {
            return true;
        }
        if (playerQueue2 == null) {
            return false;
        }
        UpdateVersion updateVersion = playerQueue.getVersion();
        Checks.checkNotNullExpressionValue(updateVersion, "version");
        // Matching versions end the check with true, skipping every field below.
        if (updateVersionsEqual(updateVersion, playerQueue2.getVersion())) {
            return true;
        }
        // Cheap scalar fields are compared before walking the playable lists.
        if (!Checks.areEqual(queueEntityId(playerQueue), queueEntityId(playerQueue2)) || playerQueue.getEntityType() != playerQueue2.getEntityType() || playerQueue.getCurrentPlayableIndex() != playerQueue2.getCurrentPlayableIndex()) {
            return false;
        }
        List<Playable> playableListList = playerQueue.getPlayableListList();
        Checks.checkNotNullExpressionValue(playableListList, "playableListList");
        List<Playable> playableListList2 = playerQueue2.getPlayableListList();
        ComparatorSameAs comparator = ComparatorSameAs.INSTANCE;
        // Element-wise comparison of both playable lists with the shared comparator
        boolean playableListsEqual = true;
        if (playableListList != playableListList2) {
            playableListsEqual = false;
            // A null second list or unequal sizes leave the flag false; with equal sizes the
            // iterators end together, and the flag turns true only after every pair has passed
            // ComparatorSameAs.
            if (playableListList2 != null && playableListList.size() == playableListList2.size()) {
                Iterator<Playable> iterator = playableListList.iterator();
                Iterator<Playable> iterator2 = playableListList2.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (hasNext != iterator2.hasNext()) {
                        break;
                    }
                    if (!hasNext) {
                        playableListsEqual = true;
                        break;
                    }
                    if (!((Boolean) comparator.invoke(iterator.next(), iterator2.next()))) {
                        break;
                    }
                }
            }
        }
        if (!playableListsEqual) {
            return false;
        }
        Shuffle shuffleOptional = playerQueue.getShuffleOptional();
        Checks.checkNotNullExpressionValue(shuffleOptional, "shuffleOptional");
        if (!shufflesEqual(shuffleOptional, playerQueue2.getShuffleOptional()) || !Checks.areEqual((Object) playerQueue.getOptions(), (Object) playerQueue2.getOptions())) {
            return false;
        }
        return true;
    }

    public static final boolean playablesEqual(PlayerQueueInject.Playable playable, PlayerQueueInject.Playable playable2) {
        if (playable == playable2) {
            return true;
        }
        if (playable2 == null) {
            return false;
        }
        if (!Checks.areEqual(playable.getPlayableId(), playable2.getPlayableId()) || playable.getPlayableType() != playable2.getPlayableType()) {
            return false;
        }
        return true;
    }

    /**
     * Two null injects are equal, and a null first against a non-null second is not; otherwise
     * statuses are compared with the progress tolerance, then playables.
     */
    public static final boolean injectsEqual(PlayerQueueInject playerQueueInject, PlayerQueueInject playerQueueInject2) {
        PlayerQueueInject playerQueueInject3 = playerQueueInject;
        if (playerQueueInject3 == null) {
            return playerQueueInject2 == null;
        }
        if (playerQueueInject3 == playerQueueInject2) {
            return true;
        }
        if (playerQueueInject2 == null) {
            return false;
        }
        PlayingStatus playingStatus = playerQueueInject.getPlayingStatus();
        Checks.checkNotNullExpressionValue(playingStatus, "playingStatus");
        if (!playingStatusesEqual(playingStatus, playerQueueInject2.getPlayingStatus(), true)) {
            return false;
        }
        PlayerQueueInject.Playable playable = playerQueueInject.getPlayable();
        Checks.checkNotNullExpressionValue(playable, "playable");
        if (!playablesEqual(playable, playerQueueInject2.getPlayable())) {
            return false;
        }
        return true;
    }

    public static final boolean playingStatusesEqual(PlayingStatus playingStatus, PlayingStatus playingStatus2, boolean compareProgress) {
        if (playingStatus == playingStatus2) {
            return true;
        }
        if (playingStatus2 == null) {
            return false;
        }
        UpdateVersion updateVersion = playingStatus.getVersion();
        Checks.checkNotNullExpressionValue(updateVersion, "version");
        if (updateVersionsEqual(updateVersion, playingStatus2.getVersion())) {
            return true;
        }
        // With compareProgress set, a progress gap of up to 2000 ms still counts as equal: 5000
        // against 7000 passes, 5000 against 7001 fails. Without it, progress is ignored.
        if (!(!compareProgress || Math.abs(playingStatus.getProgressMs() - playingStatus2.getProgressMs()) <= 2000)) {
            return false;
        }
        if (playingStatus.getPaused() != playingStatus2.getPaused()) {
            return false;
        }
        // Speeds must match exactly as doubles.
        if (playingStatus.getPlaybackSpeed() == playingStatus2.getPlaybackSpeed()) {
            return true;
        }
        return false;
    }

    public static final boolean shufflesEqual(Shuffle shuffle, Shuffle shuffle2) {
        if (shuffle == shuffle2) {
            return true;
        }
        if (shuffle2 == null) {
            return false;
        }
        // The count check is a quick rejection before the full list comparison.
        if (shuffle.getPlayableIndicesCount() != shuffle2.getPlayableIndicesCount()) {
            return false;
        }
        return Checks.areEqual((Object) shuffle.getPlayableIndicesList(), (Object) shuffle2.getPlayableIndicesList());
    }

    /**
     * Versions match on device id and version number only; no other field of UpdateVersion is read
     * here.
     */
    public static final boolean updateVersionsEqual(UpdateVersion updateVersion, UpdateVersion updateVersion2) {
        if (updateVersion == updateVersion2) {
            return true;
        }
        if (updateVersion2 == null) {
            return false;
        }
        if (!Checks.areEqual(updateVersion.getDeviceId(), updateVersion2.getDeviceId()) || updateVersion.getVersion() != updateVersion2.getVersion()) {
            return false;
        }
        return true;
    }
}
