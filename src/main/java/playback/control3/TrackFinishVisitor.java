/*
 * Handles the end of the current track and reports a Boolean. For regular playback it confirms
 * that the finished playable is the conductor's current track. It then either starts the next
 * candidate chosen by repeat mode, or stops, optionally rewinds to the first track and notifies
 * listeners. Radio reports whether it is still playing, and connect always reports false. A single
 * shared instance suffices because the visitor holds no state.
 */
package playback.control3;

import com.yandex.music.sdk.authorizer.data.User;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.playback.conductor.PlaybackConductor;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.radio.Radio;

import org.jetbrains.annotations.NotNull;

import app.mapping.ParcelUtils;

import app.playback.queue.QueueCursor;

import app.visitor.Visitable;

import playback2.BaseTrack;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TrackFinishVisitor implements PlaybackVisitor {

    public static final TrackFinishVisitor INSTANCE = new TrackFinishVisitor();

    private TrackFinishVisitor() {}

    @Override
    public Object visitRadio(@NotNull Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return playback.isPlaying();
    }

    @Override
    public Object visitConnect(@NotNull ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return Boolean.FALSE;
    }

    @Override
    public Object visitPlayback(@NotNull Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // A null playable, or one that maps to no track, leaves track null, which leads straight
        // to returning false.
        Visitable playable = playback.conductor.getPlayerFacade().getPlayable();
        BaseTrack track = null;
        if (playable != null) {
            final BaseTrack defaultRequest = ParcelUtils.getDefaultRequest(playable);
            track = defaultRequest;
        }

        if (track != null) {
            final BaseTrack track1 = playback.conductor.getCurrentTrack();
            final BaseTrack track2 = track;
            // The finish is handled only when the facade's track equals the conductor's current
            // track; a mismatch returns false without touching the queue.
            if (Intrinsics.areEqual(track2, track1)) {
                PlaybackConductor conductor = playback.conductor;
                final RepeatMode mode = conductor.getRepeatMode();
                QueueCursor cursor = conductor.cursor;
                if (cursor != null) {
                    // This value is read before starting a candidate or rewinding can move the
                    // cursor, and it is what the method returns.
                    final boolean isThatsAll = mode.isThatsAll(cursor);
                    QueueCursor cursor2 = conductor.cursor;
                    if (cursor2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cursor");
                        throw null;
                    }
                    // The repeat mode picks the track that follows the finished one. findCandidate
                    // gets it with a step function that advances by repeat mode, and a null result
                    // means there is nothing to play next.
                    BaseTrack nextTrack = conductor.getRepeatMode().onCurrentFinished(cursor2);
                    PlaybackConductor.TrackCandidate candidate = conductor.findCandidate(cursor2,
                            (repeatMode, queueCursor) -> repeatMode.next(queueCursor), nextTrack);
                    if (candidate != null) {
                        conductor.startPlayback(candidate, false, null);
                    } else {
                        // следующего трека нет: останавливаем плеер и, если нужно, перематываем очередь в начало
                        PlayerFacade2 playerFacade = conductor.getPlayerFacade();
                        boolean rewind = true;
                        PlayerFacade2.DefaultImpls.stopDefault(playerFacade, false, 1, null);
                        // The cursor stays only when keep-cursor is enabled and the current user
                        // has a valid uid and a subscription. Any missing condition, including no
                        // user, rewinds to index 0.
                        if (conductor.getKeepCursorForUser()) {
                            User user = conductor.getAuthorizer().getCurrentUser();
                            if (user != null && user.hasValidUid() && user.getHasSubscription()) {
                                rewind = false;
                            }
                        }
                        if (rewind) {
                            QueueCursor cursor3 = conductor.cursor;
                            if (cursor3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cursor");
                                throw null;
                            }
                            conductor.doSetCurrentTrack(0, false);
                        }
                        // Listeners hear about the stop whether or not the queue was rewound.
                        conductor.getListeners().notify(listener -> {
                            listener.stopPlayback();
                            return Unit.INSTANCE;
                        });
                    }
                    return isThatsAll;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cursor");
                    return null;
                }
            }
        }
        return false;
    }
}
