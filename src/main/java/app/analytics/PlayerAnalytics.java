/*
 * Turns player lifecycle and player UI actions into analytics calls. The TV channel and film
 * methods delegate to the client's trackPlayerContentFinished, trackPlayerContentPrepared and
 * trackPlayerContentStarted, always with horizontal orientation, disabled remote mode and online
 * play mode. The general player methods build their own event maps, with "_meta" at version 2 and
 * a nested "Player.General" entry at version 1. The PlayerTracker callbacks route onPrepare,
 * onResume and onEnd to the channel methods and do nothing for onStart and onStop. The method
 * names do not follow the events they send, so check which client method each one calls before
 * reusing it.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.dispatch.MapBuilder;
import app.analytics.params.NestedIntMapWriter;
import app.analytics.params.OrientationModeParams;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.content.ContentSkip;
import ru.syreno.data.model.content.ContentSkipType;

public final class PlayerAnalytics implements tvanalytics.PlayerTracker {
    /**
     * The only state; every method sends its event through this client.
     */
    public final EvgenAnalytics analytics;

    public PlayerAnalytics(EvgenAnalytics evgenAnalytics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * Sends the content finished event for a channel. The vsid fills both of the client's session
     * id positions, and the film and content slots are empty strings. Only vsid is null-checked
     * here, so manifestUrl and channelId reach the client unchecked.
     */
    public final void trackTvChannelAudioSelected(String vsid, String manifestUrl, String channelId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        this.analytics.trackPlayerContentFinished(EvgenAnalytics.Orientation.Horizontal, EvgenAnalytics.RemoteMode.Disabled, vsid, vsid, "", "", channelId, manifestUrl, EvgenAnalytics.PlayerPlayMode.Online, EvgenAnalytics.PlayerContentType.TvChannel);
    }

    /**
     * Sends the content prepared event for a channel, with the same argument layout as
     * trackTvChannelAudioSelected. Here all three parameters are null-checked first.
     */
    public final void trackTvChannelClosed(String vsid, String manifestUrl, String channelId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manifestUrl, "manifestUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.analytics.trackPlayerContentPrepared(EvgenAnalytics.Orientation.Horizontal, EvgenAnalytics.RemoteMode.Disabled, vsid, vsid, "", "", channelId, manifestUrl, EvgenAnalytics.PlayerPlayMode.Online, EvgenAnalytics.PlayerContentType.TvChannel);
    }

    /**
     * Sends the content started event for a channel. As in the finished variant, only vsid is
     * checked here.
     */
    public final void trackTvChannelShowed(String vsid, String manifestUrl, String channelId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        this.analytics.trackPlayerContentStarted(EvgenAnalytics.Orientation.Horizontal, EvgenAnalytics.RemoteMode.Disabled, vsid, vsid, "", "", channelId, manifestUrl, EvgenAnalytics.PlayerPlayMode.Online, EvgenAnalytics.PlayerContentType.TvChannel);
    }

    /**
     * Sends the content finished event for a film or episode, using a separate psid. The channel
     * slot is left empty, and isFilm chooses Film when true and Episode when false.
     */
    public final void trackFilmAudioSelected(String vsid, String psid, String filmId, String contentId, String manifestUrl, boolean isFilm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(psid, "psid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manifestUrl, "manifestUrl");
        this.analytics.trackPlayerContentFinished(EvgenAnalytics.Orientation.Horizontal, EvgenAnalytics.RemoteMode.Disabled, vsid, psid, filmId, contentId, "", manifestUrl, EvgenAnalytics.PlayerPlayMode.Online, isFilm ? EvgenAnalytics.PlayerContentType.Film : EvgenAnalytics.PlayerContentType.Episode);
    }

    /**
     * Sends the content prepared event for a film or episode, with the same argument layout and
     * the same isFilm choice as trackFilmAudioSelected.
     */
    public final void trackFilmPlayerClosed(String vsid, String psid, String filmId, String contentId, String manifestUrl, boolean isFilm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(psid, "psid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manifestUrl, "manifestUrl");
        this.analytics.trackPlayerContentPrepared(EvgenAnalytics.Orientation.Horizontal, EvgenAnalytics.RemoteMode.Disabled, vsid, psid, filmId, contentId, "", manifestUrl, EvgenAnalytics.PlayerPlayMode.Online, isFilm ? EvgenAnalytics.PlayerContentType.Film : EvgenAnalytics.PlayerContentType.Episode);
    }

    /**
     * Sends the content started event for a film or episode. All five string parameters must be
     * non-null.
     */
    public final void trackFilmPlayerShowed(String vsid, String psid, String filmId, String contentId, String manifestUrl, boolean isFilm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(psid, "psid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manifestUrl, "manifestUrl");
        this.analytics.trackPlayerContentStarted(EvgenAnalytics.Orientation.Horizontal, EvgenAnalytics.RemoteMode.Disabled, vsid, psid, filmId, contentId, "", manifestUrl, EvgenAnalytics.PlayerPlayMode.Online, isFilm ? EvgenAnalytics.PlayerContentType.Film : EvgenAnalytics.PlayerContentType.Episode);
    }

    /**
     * Returns null when there is no skip, when the skip has no type, or when the type is not
     * INTRO, RECAP or CREDITS. Credits become NextEpisode only when another episode follows:
     * CREDITS with hasNextEpisode true gives NextEpisode, and with false gives Credits.
     */
    public final EvgenAnalytics.SkipButtonType skipButtonTypeFor(ContentSkip contentSkip, boolean hasNextEpisode) {
        ContentSkipType type;
        if (contentSkip == null) {
            type = null;
        } else {
            type = contentSkip.getType();
        }
        if (type == null) {
            return null;
        }
        switch (type) {
            case INTRO:
                return EvgenAnalytics.SkipButtonType.Intro;
            case RECAP:
                return EvgenAnalytics.SkipButtonType.Recap;
            case CREDITS:
                return hasNextEpisode ? EvgenAnalytics.SkipButtonType.NextEpisode : EvgenAnalytics.SkipButtonType.Credits;
            default:
                return null;
        }
    }

    /**
     * Sends "Player.Audio.Selected". The vsid is reused as the psid, and the track name is not
     * null-checked.
     */
    public final void trackAudioSelected(String vsid, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.Orientation orientation = EvgenAnalytics.Orientation.Horizontal;
        EvgenAnalytics.RemoteMode remoteMode = EvgenAnalytics.RemoteMode.Disabled;
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteMode, "remoteMode");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        OrientationModeParams.putOrientationMode(orientation, map, "orientation", remoteMode, "remoteMode");
        map.put("vsid", vsid);
        // Writes psid and name; the returned map becomes the meta passed to buildMeta.
        HashMap meta = MapBuilder.put(map, "psid", vsid, "name", name);
        HashMap nested = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(1, nested, "version", meta, "Player.General", nested);
        map.put("_meta", evgenAnalytics.buildMeta(2, meta));
        evgenAnalytics.trackEvent("Player.Audio.Selected", map);
    }

    /**
     * Sends "Player.Closed" with a usage type that is always Button, and the vsid doubling as the
     * psid.
     */
    public final void trackPlayerClosed(String vsid) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.Orientation orientation = EvgenAnalytics.Orientation.Horizontal;
        EvgenAnalytics.RemoteMode remoteMode = EvgenAnalytics.RemoteMode.Disabled;
        EvgenAnalytics.PlayerUsageType usageType = EvgenAnalytics.PlayerUsageType.Button;
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteMode, "remoteMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "psid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usageType, "usageType");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        OrientationModeParams.putOrientationMode(orientation, map, "orientation", remoteMode, "remoteMode");
        map.put("vsid", vsid);
        map.put("psid", vsid);
        map.put("usageType", usageType.getEventValue());
        HashMap meta = new HashMap<>();
        HashMap nested = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(1, nested, "version", meta, "Player.General", nested);
        map.put("_meta", evgenAnalytics.buildMeta(2, meta));
        evgenAnalytics.trackEvent("Player.Closed", map);
    }

    /**
     * Sends "Player.Showed" with only orientation, remote mode, vsid and psid, where the psid is
     * again the vsid.
     */
    public final void trackPlayerShowed(String vsid) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.Orientation orientation = EvgenAnalytics.Orientation.Horizontal;
        EvgenAnalytics.RemoteMode remoteMode = EvgenAnalytics.RemoteMode.Disabled;
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteMode, "remoteMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "psid");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        OrientationModeParams.putOrientationMode(orientation, map, "orientation", remoteMode, "remoteMode");
        // Writes both ids and returns the meta map. Its "Player.General" entry is then added
        // below.
        HashMap meta = MapBuilder.put(map, "vsid", vsid, "psid", vsid);
        HashMap nested = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(1, nested, "version", meta, "Player.General", nested);
        map.put("_meta", evgenAnalytics.buildMeta(2, meta));
        evgenAnalytics.trackEvent("Player.Showed", map);
    }

    /**
     * Sends "Player.Subtitles.Selected", built exactly like trackAudioSelected except for the
     * event name.
     */
    public final void trackSubtitlesSelected(String vsid, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsid, "vsid");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.Orientation orientation = EvgenAnalytics.Orientation.Horizontal;
        EvgenAnalytics.RemoteMode remoteMode = EvgenAnalytics.RemoteMode.Disabled;
        Objects.requireNonNull(evgenAnalytics);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteMode, "remoteMode");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        OrientationModeParams.putOrientationMode(orientation, map, "orientation", remoteMode, "remoteMode");
        map.put("vsid", vsid);
        HashMap meta = MapBuilder.put(map, "psid", vsid, "name", name);
        HashMap nested = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(1, nested, "version", meta, "Player.General", nested);
        map.put("_meta", evgenAnalytics.buildMeta(2, meta));
        evgenAnalytics.trackEvent("Player.Subtitles.Selected", map);
    }

    /** A TV channel's playback prepared: the event trackTvChannelClosed sends. */
    @Override
    public void onPrepare(String videoSessionId, String manifestUrl, String channelId) {
        trackTvChannelClosed(videoSessionId, manifestUrl, channelId);
    }

    /** No channel event is sent on start alone; onResume sends the started one. */
    @Override
    public void onStart(String videoSessionId) {
    }

    /**
     * Reports the channel's content started event through trackTvChannelShowed.
     */
    @Override
    public void onResume(String videoSessionId, String manifestUrl, String channelId) {
        trackTvChannelShowed(videoSessionId, manifestUrl, channelId);
    }

    /** No channel event is sent on stop; onEnd sends the finished one. */
    @Override
    public void onStop(String videoSessionId) {
    }

    /**
     * Reports the channel's content finished event through trackTvChannelAudioSelected.
     */
    @Override
    public void onEnd(String videoSessionId, String manifestUrl, String channelId) {
        trackTvChannelAudioSelected(videoSessionId, manifestUrl, channelId);
    }
}
