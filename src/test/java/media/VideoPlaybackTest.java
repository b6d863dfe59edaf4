/*
 * Each test builds a fresh player through buildPlayer and points it at a path on a loopback HTTP
 * server that startServer opens before every test. It then drives Robolectric's main looper with
 * runUntil until an observer event or error arrives, and asserts on what was recorded. The media
 * bodies are built in memory: wav writes one second of silent PCM with a WAV header, and mkv wraps
 * the same samples, plus one text track, in hand-built Matroska elements. The events, errors and
 * tracked lists are shared by the observers, the server handlers and the test thread. startServer
 * also sets the backend url system property, which stopServer clears.
 */
package media;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.player.RendererFactory;
import app.player.source.MediaSourceFactory2;
import app.player.source.OkHttpDataSourceFactory;
import app.player.wiring.PlayerDelegateFactoryProvider;
import app.player.wiring.PlayerFactoriesKt;
import app.player.wiring.PlayerModule;
import content.playback.ContentManifestRepository;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import player.PlayerParams;
import ru.syreno.domain.player.strm.StrmFromBlock;
import ru.syreno.domain.player.strm.StrmStreamBlock;
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel;
import ru.yandex.video.data.dto.JsonConverterImpl;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.PlayerStrategyFactory;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.YandexPlayerBuilder;
import ru.yandex.video.player.tracking.DefaultStrmManagerFactory;
import ru.yandex.video.player.tracks.Track;
import ru.yandex.video.player.tracks.TrackVariant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video playback: the app's player, built by its player module's factories as the graph calls
 * them, plays a stream that a server on this machine serves, turns its subtitles off when the viewer
 * chooses none, prepares a background trailer for its card, and reports a stream it can't load as a
 * playback error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlaybackTest {

    /**
     * Bound to a port the system picks in startServer and stopped in stopServer, so each test gets
     * its own server.
     */
    private HttpServer server;
    /**
     * Observer callback names in arrival order; tests compare the whole list, so an extra or
     * reordered callback fails them. Callbacks write it and the polling test thread reads it,
     * hence the copy-on-write list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Every error the player reported; the runUntil conditions stop as soon as it is non-empty, so
     * a failure ends the wait instead of running to the deadline.
     */
    private final List<PlaybackException> errors = new CopyOnWriteArrayList<>();
    /** The stream tracking's events that the server took, by name. */
    private final List<String> tracked = new CopyOnWriteArrayList<>();

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private static byte[] wav() {
        // 8000 samples a second for one second at two bytes each gives 16000 bytes; allocate
        // zero-fills them, and those zeros are the silence.
        int dataSize = 16000;
        // 44 bytes is the 12-byte RIFF header, the 24-byte fmt chunk and the 8-byte data chunk
        // header; WAV fields are little-endian.
        ByteBuffer buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field: 44 + 16000 - 8 = 36 + 16000.
        buffer.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        // An fmt body of 16 bytes: format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000 (8000 × 2
        // bytes), block align 2 and 16 bits per sample.
        buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        buffer.put("data".getBytes()).putInt(dataSize);
        // The samples are never written; the zero-filled tail of the backing array past byte 44 is
        // the 16000 sample bytes.
        return buffer.array();
    }

    /** A Matroska element: its id, an eight-byte size and the content. */
    private static byte[] element(int id, byte[]... content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the id big-endian in as few bytes as its highest set bit needs: for 0x4282 that
        // bit is 14, so shift starts at 8 and writes 0x42 then 0x82, while a four-byte id starts
        // at 24. write keeps only the low eight bits of each shifted value.
        for (int shift = (31 - Integer.numberOfLeadingZeros(id)) / 8 * 8; shift >= 0; shift -= 8) {
            out.write(id >>> shift);
        }
        // The size is the total length of all content parts, so nested elements are measured after
        // they are built, innermost first.
        int size = Arrays.stream(content).mapToInt(part -> part.length).sum();
        // The size goes out as an 8-byte big-endian long whose top byte is replaced by 1, the
        // marker for an eight-byte size; this holds only for sizes below 2^56. A size of 8 becomes
        // 01 00 00 00 00 00 00 08.
        out.writeBytes(ByteBuffer.allocate(8).putLong(size).put(0, (byte) 1).array());
        // Content parts follow in argument order, which is their child order in the file.
        Arrays.stream(content).forEach(out::writeBytes);
        return out.toByteArray();
    }

    /** The same second of silence as a Matroska file, with a subtitle track beside it. */
    private static byte[] mkv() {
        byte[] header = element(0x1A45DFA3, element(0x4282, "matroska".getBytes()));
        // The single audio block carries bytes 44 to 16044 of wav(), exactly its 16000 sample
        // bytes without the WAV header, so both files hold the same second of sound.
        byte[] segment = element(0x18538067, element(0x1549A966, element(0x2AD7B1, new byte[]{0x0F, 0x42, 0x40})),
                element(0x1654AE6B,
                        element(0xAE, element(0xD7, new byte[]{1}), element(0x83, new byte[]{2}),
                                element(0x86, "A_PCM/INT/LIT".getBytes()),
                                element(0xE1, element(0xB5, ByteBuffer.allocate(4).putFloat(8000).array()),
                                        element(0x9F, new byte[]{1}), element(0x6264, new byte[]{16}))),
                        element(0xAE, element(0xD7, new byte[]{2}), element(0x83, new byte[]{0x11}),
                                element(0x86, "S_TEXT/UTF8".getBytes()))),
                element(0x1F43B675, element(0xE7, new byte[]{0}),
                        element(0xA3, new byte[]{(byte) 0x81, 0, 0, (byte) 0x80}, Arrays.copyOfRange(wav(), 44, 16044)),
                        element(0xA0, element(0xA1, new byte[]{(byte) 0x82, 0, 0, 0}, "Hello".getBytes()),
                                element(0x9B, new byte[]{1, (byte) 0xF4}))));
        // The header element and the segment are joined into one byte array, header first.
        return ByteBuffer.allocate(header.length + segment.length).put(header).put(segment).array();
    }

    @Before
    public void startServer() throws Exception {
        // Each body is built once per test and shared by every request to its path.
        byte[] body = wav();
        // Port 0 lets the system pick a free port on the loopback address; the second 0 keeps the
        // default backlog.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/film.wav", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            // Sending the length up front gives the response a fixed Content-Length instead of
            // chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        byte[] mkv = mkv();
        // Served like the WAV path, but without a Content-Type header.
        server.createContext("/film.mkv", exchange -> {
            exchange.sendResponseHeaders(200, mkv.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(mkv);
            }
        });
        server.createContext("/strm/", exchange -> {
            // Records the event name, the path after /strm/, for the tracking test; this runs on
            // the server's thread, which is why tracked is a concurrent list.
            tracked.add(exchange.getRequestURI().getPath().substring("/strm/".length()));
            // A 204 with length -1 sends no body at all.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // The property holds this server's root url, trailing slash included, and lives only until
        // stopServer clears it; the tracking test expects its requests to reach the /strm/
        // handler.
        System.setProperty("app.backend.url", url("/"));
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges to finish.
        server.stop(0);
        // Clearing the property keeps a later test from seeing a url whose port is closed.
        System.clearProperty("app.backend.url");
    }

    private String url(String path) {
        // getPort gives the port the system assigned in startServer.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private YandexPlayer<Player> buildPlayer() {
        Context context = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        MediaSourceFactory2 mediaSourceFactory = new MediaSourceFactory2(new OkHttpDataSourceFactory(client),
                new OkHttpDataSourceFactory(client), null, 0, 0L, null, null, null, 252);
        DefaultStrmManagerFactory strmManagerFactory = new DefaultStrmManagerFactory(context, client, new JsonConverterImpl(), null, null,
                null, null, Executors.newSingleThreadExecutor(), null, null, "tv", null, null, null, null, null, null, false, 260608, null);
        PlayerStrategyFactory strategyFactory = PlayerFactoriesKt.createSimplePlayerStrategyFactory(context, strmManagerFactory);
        // The player module's two bindings, as the graph calls them: the delegate factory, then the builder.
        RendererFactory trackSelectorFactory = new RendererFactory(
                new DefaultTrackSelector.ParametersBuilder(context).setMaxVideoSize(1280, 720).build());
        // The trailing int picks which binding the provider runs: with 1 it yields the delegate
        // factory built from the context, track selector factory and media source factory.
        Object delegateFactory = new PlayerDelegateFactoryProvider(new PlayerModule(), () -> context,
                () -> trackSelectorFactory, () -> mediaSourceFactory, 1).get();
        // With 0 the provider yields the builder, so the first result must exist before this call,
        // since it is passed in as the delegate factory; the cast is unchecked.
        YandexPlayerBuilder<Player> builder = (YandexPlayerBuilder<Player>) new PlayerDelegateFactoryProvider(
                new PlayerModule(), () -> context, () -> delegateFactory, () -> strategyFactory, 0).get();
        YandexPlayer<Player> player = builder.build();
        // Only these four callbacks are overridden; tests that need other callbacks register a
        // second observer.
        player.addObserver(new PlayerObserver<Player>() {
            @Override
            public void onReadyForFirstPlayback() {
                events.add("ready");
            }

            @Override
            public void onResumePlayback() {
                events.add("resume");
            }

            @Override
            public void onPlaybackEnded() {
                events.add("ended");
            }

            @Override
            public void onPlaybackError(PlaybackException playbackException) {
                errors.add(playbackException);
            }
        });
        return player;
    }

    /** Runs the main looper, where ExoPlayer reports, until the condition holds or 20 s pass. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time; if it passes, runUntil returns without
        // failing and the caller's assertions report the problem.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Advances the paused main looper's clock by 20 ms and runs whatever became due there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives the player's loading thread and the HTTP server time to
            // progress between looper steps.
            Thread.sleep(5);
        }
    }

    @Test
    public void playsAStreamFromItsUrl() throws Exception {
        YandexPlayer<Player> player = buildPlayer();
        // Passing true lets playback start once the player is ready; the views test passes false
        // and starts playback itself.
        player.prepare(url("/film.wav"), null, true, null);
        // Robolectric's audio track takes the samples as fast as they come, so the second of sound may end at once: the
        // test waits for the end rather than reading the playing state in between.
        runUntil(() -> events.contains("ended") || !errors.isEmpty());
        // Passing errors as the message prints any reported error when this fails.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(List.of("ready", "resume", "ended"), events);
        // Duration is in milliseconds: 16000 bytes at 16000 bytes a second is 1000 ms, with 50 ms
        // allowed either way.
        assertEquals(1000, player.getDuration(), 50);
        player.release();
    }

    @Test
    public void theStreamTrackingReportsOneSessionFromTheFirstLoadToTheEnd() throws Exception {
        YandexPlayer<Player> player = buildPlayer();
        player.prepare(url("/film.wav"), null, true, null);
        // Waits only for the session end; the assertions below read the whole list afterwards.
        runUntil(() -> tracked.contains("SessionEnded"));
        player.release();
        // One real second for any request sent on release to reach the server before the counts
        // are taken.
        Thread.sleep(1000);
        // The session starts with the first event; the stop after the end ends no second session.
        assertEquals(List.of("SessionStarted", "Buffering"), tracked.subList(0, 2));
        assertTrue(tracked.toString(), tracked.contains("Resume"));
        assertEquals(tracked.toString(), "SessionEnded", tracked.get(tracked.size() - 1));
        assertEquals(1, tracked.stream().filter("SessionStarted"::equals).count());
        assertEquals(1, tracked.stream().filter("SessionEnded"::equals).count());
    }

    @Test
    public void choosingNoSubtitlesTurnsThemOffAndLeavesTheSound() throws Exception {
        YandexPlayer<Player> player = buildPlayer();
        // onTracksChanged can fire more than once; the list keeps each subtitle track in order,
        // and the test reads the last one.
        List<Track> subtitles = new ArrayList<>();
        player.addObserver(new PlayerObserver<Player>() {
            @Override
            public void onTracksChanged(Track audioTrack, Track subtitlesTrack, Track videoTrack) {
                subtitles.add(subtitlesTrack);
            }
        });
        // Passing false leaves playback paused, so the tracks are read in the ready state.
        player.prepare(url("/film.mkv"), null, false, null);
        runUntil(() -> events.contains("ready") || !errors.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());
        // get throws if onTracksChanged never fired.
        Track track = subtitles.get(subtitles.size() - 1);
        // The file flags its one subtitle track as the default, so it plays at first.
        assertTrue(String.valueOf(track.getSelectedTrackVariant()), track.getSelectedTrackVariant() instanceof TrackVariant.Variant);
        // The subtitle menu offers "none" first; choosing it turns the subtitle renderer off.
        TrackVariant none = track.getAvailableTrackVariants().get(0);
        assertTrue(none instanceof TrackVariant.Disable);
        track.selectTrack(none);
        // With the Disable variant selected there is no selected subtitle format.
        assertNull(track.getSelectedTrackFormat());
        assertEquals(none.getTitle(), track.getSelectedTrackVariant().getTitle());
        // Only the subtitle selection changed: the audio track still has a format.
        assertNotNull(player.getAudioTrack().getSelectedTrackFormat());
        player.release();
    }

    @Test
    public void reportsAStreamItCannotLoad() throws Exception {
        YandexPlayer<Player> player = buildPlayer();
        // No context serves /missing.wav, so the JDK server answers 404.
        player.prepare(url("/missing.wav"), null, true, null);
        runUntil(() -> !errors.isEmpty());
        // Exactly one error, so the failed load is reported once.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof PlaybackException.ErrorConnection);
        assertEquals(404, ((PlaybackException.ErrorConnection) errors.get(0)).getResponseCode());
        player.release();
    }

    @Test
    public void backgroundTrailerIsPreparedPaused() throws Exception {
        YandexPlayer<Player> player = buildPlayer();
        // The trampoline schedulers run the view model's work on the calling thread at once, so
        // playTrailer's chain has run by the time it returns.
        HdBackgroundTrailerPlayerViewModel viewModel = new HdBackgroundTrailerPlayerViewModel(
                new PlayerParams(StrmFromBlock.MainScreen, StrmStreamBlock.Promo), player,
                Schedulers.trampoline(), Schedulers.trampoline());
        viewModel.playTrailer(url("/film.wav"));
        runUntil(() -> events.contains("ready") || !errors.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());
        // The card's controller starts it once the card is shown.
        assertFalse(player.isPlaying());
        // The trailer is ready with its full one-second duration, though it is not playing.
        assertEquals(1000, player.getDuration(), 50);
        player.release();
    }

    @Test
    public void viewsPlayThroughThePlatformPlayerTheyGet() throws Exception {
        YandexPlayer<Player> player = buildPlayer();
        List<Player> viewPlayers = new ArrayList<>();
        player.addObserver(new PlayerObserver<Player>() {
            @Override
            public void onHidedPlayerReady(Player hidedPlayer) {
                viewPlayers.add(hidedPlayer);
            }
        });
        player.prepare(url("/film.wav"), null, false, null);
        runUntil(() -> events.contains("ready") || !errors.isEmpty());
        // The player handed to views arrives through onHidedPlayerReady; get(0) throws if it never
        // came.
        Player viewPlayer = viewPlayers.get(0);
        assertEquals(1000, viewPlayer.getDuration(), 50);
        // A view's play button sets play-when-ready on the player it was given.
        viewPlayer.setPlayWhenReady(true);
        runUntil(() -> events.contains("ended") || !errors.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());
        // Starting through the view's player gives the same callback sequence as autoplay in the
        // first test.
        assertEquals(List.of("ready", "resume", "ended"), events);
        player.release();
    }

    @Test
    public void theManifestRepositoryLoadsOnTheSchedulerItIsGiven() {
        // Actions scheduled on a TestScheduler run only when triggerActions is called.
        TestScheduler scheduler = new TestScheduler();
        ContentManifestRepository repository = new ContentManifestRepository(null, null, () -> false, null, null, null, null, "device-1",
                "model", "android", "15", "tv", "1.0", null, scheduler, 0);

        // test() subscribes at once, so any work not deferred to the scheduler would show up
        // before the trigger.
        TestObserver<?> load = repository.loadPlaybackInfo("film-1", false).test();

        // No value, error or completion yet, so the load has not run on the subscribing thread.
        load.assertEmpty();
        scheduler.triggerActions();
        // assertTerminated accepts either completion or error, so this checks only where the work
        // runs, not its result.
        load.assertTerminated();
    }
}
