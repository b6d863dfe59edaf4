/*
 * Builds short, human-readable descriptions of how one playing status or queue inject differs from
 * another, for logging. When logging is disabled each method returns an empty string without
 * comparing anything. describeInjectChange uses the equality helpers of PlayerStateComparisonKt to
 * decide which parts differ and reuses describeStatusChange for the status part, so a part is
 * described only when those helpers report a difference.
 */
package app.cyvitec;

import com.yandex.media.cyvitec.service.PlayerQueueInject;
import com.yandex.media.cyvitec.service.PlayingStatus;

import runtime.Checks;
import cyvitec.sync.StringBuilderUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InjectDiffLogger {
    public final boolean enabled;

    public InjectDiffLogger(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only fields of the first status are printed, and only when they differ from the second; a
     * null second status yields "brand-new". Progress uses the same 2000 ms tolerance as
     * playingStatusesEqual: 10000 against 11500 is omitted, while 10000 against 13000 adds
     * "progress=10000".
     */
    public final String describeStatusChange(PlayingStatus playingStatus, PlayingStatus playingStatus2) {
        if (!this.enabled) {
            return "";
        }
        List parts = new ArrayList();
        StringBuilder sb = StringBuilderUtils.appendChar("Status", '(');
        if (playingStatus2 == null) {
            parts.add("brand-new");
        } else {
            if (!(Math.abs(playingStatus.getProgressMs() - playingStatus2.getProgressMs()) <= 2000)) {
                parts.add(Checks.stringPlus("progress=", Long.valueOf(playingStatus.getProgressMs())));
            }
            if (playingStatus.getPaused() != playingStatus2.getPaused()) {
                parts.add(Checks.stringPlus("paused=", Boolean.valueOf(playingStatus.getPaused())));
            }
            if (!(playingStatus.getPlaybackSpeed() == playingStatus2.getPlaybackSpeed())) {
                parts.add(Checks.stringPlus("speed=", Double.valueOf(playingStatus.getPlaybackSpeed())));
            }
        }
        return androidx.constraintlayout.core.motion.a_2.a(sb,
                String.join(", ", parts), ')');
    }

    /**
     * A null first inject yields "null" and a null second one "brand-new"; otherwise status and
     * playable differences are added only when the comparison helpers report them.
     */
    public final String describeInjectChange(PlayerQueueInject playerQueueInject, PlayerQueueInject playerQueueInject2) {
        if (!this.enabled) {
            return "";
        }
        List parts = new ArrayList();
        StringBuilder sb = StringBuilderUtils.appendChar("Inject", '(');
        if (playerQueueInject == null) {
            parts.add("null");
        } else if (playerQueueInject2 == null) {
            parts.add("brand-new");
        } else {
            PlayingStatus playingStatus = playerQueueInject.getPlayingStatus();
            Checks.checkNotNullExpressionValue(playingStatus, "playingStatus");
            // playingStatusesEqual returns false only for a null second status or a progress,
            // paused or speed difference, the same checks describeStatusChange makes, so the
            // nested description is never empty here.
            if (!PlayerStateComparisonKt.playingStatusesEqual(playingStatus, playerQueueInject2.getPlayingStatus(), true)) {
                parts.add(describeStatusChange(playerQueueInject.getPlayingStatus(), playerQueueInject2.getPlayingStatus()));
            }
            PlayerQueueInject.Playable playable = playerQueueInject.getPlayable();
            Checks.checkNotNullExpressionValue(playable, "playable");
            if (!PlayerStateComparisonKt.playablesEqual(playable, playerQueueInject2.getPlayable())) {
                PlayerQueueInject.Playable before = playerQueueInject.getPlayable();
                PlayerQueueInject.Playable after = playerQueueInject2.getPlayable();
                // Describes which playable fields differ from the other inject
                String playableChange = "";
                if (this.enabled) {
                    List playableParts = new ArrayList();
                    StringBuilder playableSb = StringBuilderUtils.appendChar("Playable", '(');
                    if (after == null) {
                        playableParts.add("brand-new");
                    } else {
                        // Ids are compared null-safely with Checks.areEqual and types by identity,
                        // the same checks playablesEqual makes.
                        if (!Checks.areEqual(before.getPlayableId(), after.getPlayableId())) {
                            playableParts.add(Checks.stringPlus("id=", before.getPlayableId()));
                        }
                        if (before.getPlayableType() != after.getPlayableType()) {
                            playableParts.add(Checks.stringPlus("type=", before.getPlayableType()));
                        }
                    }
                    playableChange = androidx.constraintlayout.core.motion.a_2.a(playableSb,
                            String.join(", ", playableParts), ')');
                }
                parts.add(playableChange);
            }
        }
        return androidx.constraintlayout.core.motion.a_2.a(sb,
                String.join(", ", parts), ')');
    }
}
