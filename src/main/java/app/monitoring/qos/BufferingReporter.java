/*
 * Turns buffering stage callbacks into paired start and end monitoring events for the EventSink.
 * onStageStarted records the stage, the wall-clock start and the player position in whole seconds,
 * then reports the stage's start event. onStageEnded reports the matching end event with the
 * elapsed milliseconds under "time", then clears that state. Only one stage is open at a time: a
 * start while a stage is open is ignored, and an end with none open does nothing. report stamps
 * every event with the session identifiers, a timestamp, the type and the player time.
 */
package app.monitoring.qos;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.syreno.data.monitoring.BufferingStage;

public final class BufferingReporter implements BufferingListener {

    /**
     * A stage missing from this map is still tracked as open, but it produces no start or end
     * event.
     */
    public static final Map<BufferingStage, Pair<String, String>> STAGE_EVENT_NAMES = MapsKt.mapOf(
            new Pair<>(BufferingStage.INIT, new Pair<>("VideoPrebufferStart", "VideoPrebufferEnd")),
            new Pair<>(BufferingStage.PLAY, new Pair<>("VideoBufferingStart", "VideoBufferingEnd")),
            new Pair<>(BufferingStage.SEEK, new Pair<>("VideoSeekBufferingStart", "VideoSeekBufferingEnd")));

    public final EventSink reporter;
    public final String uuid;
    public final Long kpFilmId;
    public final String masterPlaylist;
    public final String sessionId;

    public BufferingStage currentStage;
    public int stageTimeSec;
    public long stageStartMillis;

    public BufferingReporter(EventSink reporter,
                      String uuid,
                      Long kpFilmId,
                      String masterPlaylist,
                      String sessionId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reporter, "reporter");
        this.reporter = reporter;
        this.uuid = uuid;
        this.kpFilmId = kpFilmId;
        this.masterPlaylist = masterPlaylist;
        this.sessionId = sessionId;
    }

    @Override
    public void onStageStarted(BufferingStage stage, long playerTimeMillis) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stage, "stage");
        if (currentStage == null) {
            currentStage = stage;
            stageStartMillis = System.currentTimeMillis();
            // toSeconds truncates, so a position of 90999 ms becomes 90.
            stageTimeSec = (int) TimeUnit.MILLISECONDS.toSeconds(playerTimeMillis);
            Pair<String, String> eventNames = STAGE_EVENT_NAMES.get(stage);
            if (eventNames != null) {
                report(eventNames.getFirst(), stageTimeSec, null);
            }
        }
    }

    @Override
    public void onStageEnded() {
        if (currentStage != null) {
            Pair<String, String> eventNames = STAGE_EVENT_NAMES.get(currentStage);
            if (eventNames != null) {
                String event = eventNames.getSecond();
                // The end event reuses the player time captured at start, and "time" is wall-clock
                // duration: a stage started at 1000 and ended at 3500 gives 2500.
                report(event, stageTimeSec, MapsKt.mutableMapOf(
                        new Pair<>("time", System.currentTimeMillis() - stageStartMillis)));
            }

            // Clearing the stage is what lets the next onStageStarted be accepted.
            currentStage = null;
            stageStartMillis = 0L;
            stageTimeSec = 0;
        }
    }

    /**
     * params is filled in place, so a map passed in must be mutable, and these keys overwrite any
     * entries with the same names.
     */
    public final void report(String type, int playerTimeSec, Map<String, Object> params) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put("uuid", uuid);
        params.put("kpFilmId", kpFilmId);
        params.put("sessionId", sessionId);
        params.put("masterPlaylist", masterPlaylist);
        params.put("ts", System.currentTimeMillis());
        params.put("type", type);
        params.put("playerTime", playerTimeSec);
        this.reporter.send(params);
    }
}
