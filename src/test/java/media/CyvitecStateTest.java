/*
 * Builds protobuf messages of the connect state and covers two areas. First, a full state response
 * goes through the gRPC lite marshaller and back unchanged. Second, the state holder's rules: a
 * held playing status moves forward with wall-clock time only while it is not paused, and a
 * locally set queue inject replaces the one in the last server response. The comparison function
 * treats statuses whose progress differs by up to about two seconds as equal, and statuses with
 * the same update version as equal whatever else differs.
 */
package media;

import com.google.protobuf.StringValue;
import com.yandex.media.cyvitec.service.Device;
import com.yandex.media.cyvitec.service.DeviceCapabilities;
import com.yandex.media.cyvitec.service.DeviceInfo;
import com.yandex.media.cyvitec.service.Playable;
import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.media.cyvitec.service.PlayerQueueInject;
import com.yandex.media.cyvitec.service.PlayerState;
import com.yandex.media.cyvitec.service.PlayingStatus;
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse;
import com.yandex.media.cyvitec.service.Shuffle;
import com.yandex.media.cyvitec.service.UpdateVersion;

import org.junit.Test;

import java.util.Arrays;

import app.cyvitec.CyvitecStateHolder;
import app.cyvitec.PlayerStateComparisonKt;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The connect state as the Cyvitec stream carries it, and the rules the state holder keeps. */
public class CyvitecStateTest {

    /**
     * Duration 200000 ms, speed 1.0 and a version stamped with device "tv" and timestamp 5 are the
     * same in every status; only progress, paused and the version number vary.
     */
    private static PlayingStatus status(long progressMs, boolean paused, long version) {
        return PlayingStatus.newBuilder().setProgressMs(progressMs).setDurationMs(200_000).setPaused(paused)
                .setPlaybackSpeed(1.0)
                .setVersion(UpdateVersion.newBuilder().setDeviceId("tv").setVersion(version).setTimestampMs(5))
                .build();
    }

    @Test
    public void stateResponseCrossesTheStreamMarshaller() throws Exception {
        // The album id and the shuffle are set through wrapper and nested optional fields, so the
        // round trip covers more than plain scalars.
        Playable playable = Playable.newBuilder().setPlayableId("42").setPlayableType(Playable.PlayableType.TRACK)
                .setFrom("connect").setTitle("Song").setAlbumIdOptional(StringValue.of("7")).build();
        PlayerQueue queue = PlayerQueue.newBuilder().setEntityId("7").setEntityType(PlayerQueue.EntityType.ALBUM)
                .setCurrentPlayableIndex(0).addPlayableList(playable)
                .setShuffleOptional(Shuffle.newBuilder().addAllPlayableIndices(Arrays.asList(0)))
                .build();
        PutCyvitecStateResponse response = PutCyvitecStateResponse.newBuilder()
                .addDevices(Device.newBuilder().setVolume(0.5).setIsOffline(false)
                        .setInfo(DeviceInfo.newBuilder().setDeviceId("tv").setTitle("TV")
                                .setType(DeviceInfo.DeviceType.ANDROID_TV))
                        .setCapabilities(DeviceCapabilities.newBuilder().setCanBePlayer(true)))
                .setActiveDeviceIdOptional(StringValue.of("tv"))
                .setPlayerState(PlayerState.newBuilder().setStatus(status(1000, false, 3)).setPlayerQueue(queue))
                .setTimestampMs(99)
                .build();

        // The marshaller is built from the default instance, as a gRPC stream builds it; stream
        // serializes the message and parse reads it back.
        MethodDescriptor.Marshaller<PutCyvitecStateResponse> marshaller =
                ProtoLiteUtils.marshaller(PutCyvitecStateResponse.getDefaultInstance());
        PutCyvitecStateResponse received = marshaller.parse(marshaller.stream(response));

        // Message equality checks every field; the lines that follow spot-check an enum, a wrapper
        // value and a repeated field after parsing.
        assertEquals(response, received);
        assertEquals(DeviceInfo.DeviceType.ANDROID_TV, received.getDevices(0).getInfo().getType());
        assertEquals("7", received.getPlayerState().getPlayerQueue().getPlayableList(0).getAlbumIdOptional().getValue());
        assertEquals(Arrays.asList(0), received.getPlayerState().getPlayerQueue().getShuffleOptional().getPlayableIndicesList());
    }

    @Test
    public void heldStatusAdvancesOnlyWhilePlaying() {
        CyvitecStateHolder holder = new CyvitecStateHolder();
        holder.playingStatus = status(1000, false, 1);
        // The offset is the wall time the status refers to, here 500 ms ago.
        holder.statusOffsetMs = System.currentTimeMillis() - 500;
        long progress = holder.buildPlayingStatus().getProgressMs();
        // The expected value is 1000 plus the time elapsed since the offset, at least 1500, with
        // five seconds allowed for a slow run.
        assertTrue(progress >= 1500 && progress < 1500 + 5000);

        holder.playingStatus = status(1000, true, 1);
        // A paused status keeps its progress of 1000 whatever the offset says.
        assertEquals(1000, holder.buildPlayingStatus().getProgressMs());
    }

    @Test
    public void heldStateCarriesTheLocalInject() {
        CyvitecStateHolder holder = new CyvitecStateHolder();
        PlayerQueueInject remoteInject = PlayerQueueInject.newBuilder().setPlayingStatus(status(0, true, 1))
                .setPlayable(PlayerQueueInject.Playable.newBuilder().setPlayableId("remote")).build();
        holder.putResponse = PutCyvitecStateResponse.newBuilder().setPlayerState(PlayerState.newBuilder()
                .setStatus(status(0, true, 1)).setPlayerQueueInjectOptional(remoteInject)).build();
        // With only a server response held, the built state carries that response's inject.
        assertEquals("remote", holder.buildPlayerState().getPlayerQueueInjectOptional().getPlayable().getPlayableId());

        // Once a local queue with version 2 and its offset are set, the built state carries the
        // local inject instead.
        holder.playerQueue = PlayerQueueInject.newBuilder().setPlayingStatus(status(0, true, 2))
                .setPlayable(PlayerQueueInject.Playable.newBuilder().setPlayableId("local")).build();
        holder.queueOffsetMs = System.currentTimeMillis();
        assertEquals("local", holder.buildPlayerState().getPlayerQueueInjectOptional().getPlayable().getPlayableId());
    }

    @Test
    public void statusesDifferOnlyPastTheProgressTolerance() {
        // 1000 against 2900 differs by 1900 ms and counts as equal, while 3100 differs by 2100 ms
        // and does not, so the tolerance lies between the two.
        assertTrue(PlayerStateComparisonKt.playingStatusesEqual(status(1000, false, 1), status(2900, false, 2), true));
        assertFalse(PlayerStateComparisonKt.playingStatusesEqual(status(1000, false, 1), status(3100, false, 2), true));
        // The same progress with a different paused flag and version counts as different.
        assertFalse(PlayerStateComparisonKt.playingStatusesEqual(status(1000, false, 1), status(1000, true, 2), true));
        // the same update version is the same status, whatever else it says
        assertTrue(PlayerStateComparisonKt.playingStatusesEqual(status(1000, false, 1), status(9000, true, 1), true));
    }
}
