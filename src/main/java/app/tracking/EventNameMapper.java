/*
 * Turns each player tracking Event constant into a fixed PascalCase string label for reporting.
 * One switch covers the constants listed below, and any other constant ends in the default branch,
 * which throws instead of returning a fallback name. The mapper keeps no state, so one instance
 * can serve every caller, and its output does not depend on call order.
 */
package app.tracking;

import checks.Checks;

import kotlin.NoWhenBranchMatchedException;

import ru.yandex.video.player.impl.tracking.event.Event;

public final class EventNameMapper implements EventNameProvider {
    @Override
    public String nameOf(Event event) {
        // The check runs before the switch, because a Java switch on a null enum reference would
        // otherwise fail with a NullPointerException.
        Checks.checkNotNull(event, "event");
        String name;
        // Each label is the constant's words joined in PascalCase, so SET_VIDEO_TRACK becomes
        // "SetVideoTrack"; a new Event constant needs its own case here or it reaches the default
        // branch.
        switch (event) {
            case CREATE_PLAYER:
                name = "CreatePlayer";
                break;
            case SET_SOURCE:
                name = "SetSource";
                break;
            case RECOVER_STREAM_ERROR:
                name = "RecoverStreamError";
                break;
            case LOAD_SOURCE:
                name = "LoadSource";
                break;
            case CAN_PLAY:
                name = "CanPlay";
                break;
            case START:
                name = "Start";
                break;
            case STALLED:
                name = "Stalled";
                break;
            case STALLED_END:
                name = "StalledEnd";
                break;
            // Leading digits are kept and the leading underscore dropped, so _4_SEC_WATCHED maps
            // to "4SecWatched" and _30_SEC_HEARTBEAT to "30SecHeartbeat".
            case _4_SEC_WATCHED:
                name = "4SecWatched";
                break;
            case _10_SEC_WATCHED:
                name = "10SecWatched";
                break;
            case _20_SEC_WATCHED:
                name = "20SecWatched";
                break;
            case _30_SEC_HEARTBEAT:
                name = "30SecHeartbeat";
                break;
            case SET_VIDEO_TRACK:
                name = "SetVideoTrack";
                break;
            case SET_AUDIO_TRACK:
                name = "SetAudioTrack";
                break;
            case SET_TEXT_TRACK:
                name = "SetTextTrack";
                break;
            case PLAYER_ALIVE:
                name = "PlayerAlive";
                break;
            case LIVE_EDGE_OFFSET:
                name = "LiveEdgeOffset";
                break;
            case DESTROY_PLAYER:
                name = "DestroyPlayer";
                break;
            case VIDEO_DECODER_INITIALIZED:
                name = "VideoDecoderInitialized";
                break;
            case VIDEO_DECODER_REUSED:
                name = "VideoDecoderReused";
                break;
            case AUDIO_DECODER_INITIALIZED:
                name = "AudioDecoderInitialized";
                break;
            case AUDIO_DECODER_REUSED:
                name = "AudioDecoderReused";
                break;
            case VIDEO_DECODER_FALLBACK:
                name = "VideoDecoderFallback";
                break;
            case STOP:
                name = "Stop";
                break;
            case CACHE_INFO_READY:
                name = "CacheInfoReady";
                break;
            case AD_START:
                name = "AdStart";
                break;
            case AD_END:
                name = "AdEnd";
                break;
            case AD_POD_START:
                name = "AdPodStart";
                break;
            case AD_POD_END:
                name = "AdPodEnd";
                break;
            // LOAD_CANCELED still gets a name even though DefaultEventFilter never lets it
            // through, so this mapper also serves callers that use another filter.
            case LOAD_CANCELED:
                name = "LoadCanceled";
                break;
            // Reached only by an Event constant that has no case above; the Kotlin exception type
            // marks an exhaustive-match failure rather than a bad argument.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return name;
    }
}
