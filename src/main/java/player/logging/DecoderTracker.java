/*
 * Tracks decoder initialization and reuse for the audio and video tracks of a player and reports
 * them to a PlaybackEventTracker. Each track has an immutable DecoderUpdates snapshot in a map,
 * and each callback for an enabled decoder, a created decoder or a changed input format replaces
 * one part of it through copyWith$default. When shouldReportUpdate allows, reportUpdate runs with
 * completed set, which turns the current decoder, track and init count into the last values so the
 * next change is judged against them. A pending value is reported as incomplete before it is
 * overwritten, and video decoders chosen after skipping listed codecs raise a fallback event.
 */
package player.logging;

import com.yandex.metrica.impl.ob.zo_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import log.Logger2;
import app.tracking.CounterPair;
import ru.yandex.video.data.CodecInfo;
import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.data.StalledReason;
import ru.yandex.video.data.StartFromCacheInfo;
import ru.yandex.video.player.DecoderCounter;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.impl.tracking.data.DecoderEventData;
import ru.yandex.video.player.impl.tracking.event.DecoderFallbackData;
import ru.yandex.video.player.tracks.TrackFormat;
import ru.yandex.video.player.tracks.TrackType;
import strings.StringBuilderFactory;

public final class DecoderTracker implements TrackingObserver2 {

    /**
     * Receives the initialization, reuse and fallback events that this class builds.
     */
    public final PlaybackEventTracker eventTracker;

    /**
     * One snapshot per track type, seeded for Audio and Video; handlers replace an entry with a
     * new instance instead of changing it.
     */
    public final Map<TrackType, DecoderUpdates> decoderUpdates;

    /**
     * Copied into each DecoderEventData when it is built, so the value at report time applies, not
     * the one when the decoder changed.
     */
    public boolean trackingEnabled;

    /**
     * Immutable per-track state: the new fields hold what arrived since the last completed report,
     * the last fields what that report left behind.
     */
    public static final class DecoderUpdates {

        public final TrackType trackType;

        public final String newDecoder;

        public final String lastDecoder;

        public final TrackFormat newTrack;

        public final TrackFormat lastTrack;

        public final DecoderCounter decoderCounter;

        /**
         * The counter's init count when the last report completed; a higher current count means a
         * fresh initialization, an equal one means reuse.
         */
        public final int lastInitCount;

        public final int lastReuseCount;

        public final MediaCodecReuseLog reuseLog;

        public final Boolean isHardwareAccelerated;

        /**
         * The derived values fall back from the new to the last value, so a report still has a
         * track or decoder when only the other one changed.
         */
        public final TrackFormat currentTrack;

        public final String currentDecoder;

        /**
         * Counts a pending reuse: lastReuseCount 2 with a reuse detected gives 3.
         */
        public final int reuseCount;

        public DecoderUpdates(TrackType trackType, String newDecoder, String lastDecoder, TrackFormat newTrack, TrackFormat lastTrack, DecoderCounter decoderCounter, int lastInitCount, int lastReuseCount, MediaCodecReuseLog reuseLog, Boolean isHardwareAccelerated) {
            this.trackType = trackType;
            this.newDecoder = newDecoder;
            this.lastDecoder = lastDecoder;
            this.newTrack = newTrack;
            this.lastTrack = lastTrack;
            this.decoderCounter = decoderCounter;
            this.lastInitCount = lastInitCount;
            this.lastReuseCount = lastReuseCount;
            this.reuseLog = reuseLog;
            this.isHardwareAccelerated = isHardwareAccelerated;
            this.currentTrack = newTrack == null ? lastTrack : newTrack;
            this.currentDecoder = newDecoder == null ? lastDecoder : newDecoder;
            // Must run after decoderCounter and lastInitCount are assigned, because
            // isDecoderReused reads both.
            this.reuseCount = isDecoderReused() ? lastReuseCount + 1 : lastReuseCount;
        }

        /**
         * Copies the given updates; each value whose bit is set in the mask is taken from the source.
         */
        public static DecoderUpdates copyWith$default(DecoderUpdates source, TrackType trackType, String newDecoder, String lastDecoder, TrackFormat newTrack, TrackFormat lastTrack, DecoderCounter decoderCounter, int lastInitCount, int lastReuseCount, MediaCodecReuseLog reuseLog, Boolean isHardwareAccelerated, int mask) {
            // Example with mask 33 (bits 1 and 32): trackType and decoderCounter come from source,
            // and every other value comes from the arguments.
            TrackType copiedTrackType = (mask & 1) != 0 ? source.trackType : null;
            String copiedNewDecoder = (mask & 2) != 0 ? source.newDecoder : newDecoder;
            String copiedLastDecoder = (mask & 4) != 0 ? source.lastDecoder : lastDecoder;
            TrackFormat copiedNewTrack = (mask & 8) != 0 ? source.newTrack : newTrack;
            TrackFormat copiedLastTrack = (mask & 16) != 0 ? source.lastTrack : lastTrack;
            DecoderCounter copiedDecoderCounter = (mask & 32) != 0 ? source.decoderCounter : decoderCounter;
            int copiedLastInitCount = (mask & 64) != 0 ? source.lastInitCount : lastInitCount;
            int copiedLastReuseCount = (mask & 128) != 0 ? source.lastReuseCount : lastReuseCount;
            MediaCodecReuseLog copiedReuseLog = (mask & 256) != 0 ? source.reuseLog : reuseLog;
            Boolean copiedHardwareAccelerated = (mask & 512) != 0 ? source.isHardwareAccelerated : isHardwareAccelerated;
            return new DecoderUpdates(copiedTrackType, copiedNewDecoder, copiedLastDecoder, copiedNewTrack, copiedLastTrack, copiedDecoderCounter, copiedLastInitCount, copiedLastReuseCount, copiedReuseLog, copiedHardwareAccelerated);
        }

        /**
         * Whether enough is known about the current decoder to report it.
         */
        public final boolean shouldReportUpdate() {
            String decoder = this.newDecoder;
            boolean result = false;
            // A new decoder is reportable only with a new track and a counter whose init count
            // rose, for example lastInitCount 1 and getInitCount() 2.
            if (decoder != null) {
                DecoderCounter counter = this.decoderCounter;
                if (!(counter != null && counter.getInitCount() > this.lastInitCount) || this.newTrack == null) {
                    return result;
                }
            } else if (this.newTrack == null || this.lastDecoder == null || !isDecoderReused()) {
                return result;
            }
            return true;
        }

        public final boolean isDecoderReused() {
            DecoderCounter counter = this.decoderCounter;
            // Reuse needs no initialization since the last completed report and at least one
            // before it; lastInitCount 0, as in the empty state, never counts.
            if (counter == null || counter.getInitCount() != this.lastInitCount || this.lastInitCount <= 0) {
                return false;
            }
            return true;
        }

        public final DecoderEventData toEventData(boolean completed, boolean trackingEnabled) {
            // Returns null after a debug log unless a track, a decoder name and a counter are all
            // known, and reportUpdate then fires no event.
            TrackFormat trackFormat = this.currentTrack;
            if (trackFormat != null) {
                String decoder = this.currentDecoder;
                if (decoder != null && this.decoderCounter != null) {
                    return new DecoderEventData(this.trackType, completed, trackingEnabled, decoder, trackFormat, this.lastTrack, this.decoderCounter, this.reuseLog, this.reuseCount, this.isHardwareAccelerated);
                }
            }
            Logger2.INSTANCE.d("Invalid decoder data " + this);
            return null;
        }

        /**
         * Compares only the ten constructor values; the derived fields follow from them.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DecoderUpdates)) {
                return false;
            }
            DecoderUpdates that = (DecoderUpdates) other;
            if (this.trackType != that.trackType) {
                return false;
            }
            if (!Objects.equals(this.newDecoder, that.newDecoder)) {
                return false;
            }
            if (!Objects.equals(this.lastDecoder, that.lastDecoder)) {
                return false;
            }
            if (!Objects.equals(this.newTrack, that.newTrack)) {
                return false;
            }
            if (!Objects.equals(this.lastTrack, that.lastTrack)) {
                return false;
            }
            if (!Objects.equals(this.decoderCounter, that.decoderCounter)) {
                return false;
            }
            if (this.lastInitCount != that.lastInitCount) {
                return false;
            }
            if (this.lastReuseCount != that.lastReuseCount) {
                return false;
            }
            if (!Objects.equals(this.reuseLog, that.reuseLog)) {
                return false;
            }
            if (!Objects.equals(this.isHardwareAccelerated, that.isHardwareAccelerated)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals, in the same order, with factor 31 so equal
            // objects hash alike; each nullable field adds 0 when null.
            int hashCode = this.trackType.hashCode() * 31;
            String newDecoder = this.newDecoder;
            int fallback = 0;
            int hashCode2 = (hashCode + (newDecoder == null ? 0 : newDecoder.hashCode())) * 31;
            String lastDecoder = this.lastDecoder;
            int hashCode3 = (hashCode2 + (lastDecoder == null ? 0 : lastDecoder.hashCode())) * 31;
            TrackFormat newTrack = this.newTrack;
            int hashCode4 = (hashCode3 + (newTrack == null ? 0 : newTrack.hashCode())) * 31;
            TrackFormat lastTrack = this.lastTrack;
            int hashCode5 = (hashCode4 + (lastTrack == null ? 0 : lastTrack.hashCode())) * 31;
            DecoderCounter counter = this.decoderCounter;
            int hashCode6 = (((((hashCode5 + (counter == null ? 0 : counter.hashCode())) * 31) + this.lastInitCount) * 31) + this.lastReuseCount) * 31;
            MediaCodecReuseLog log = this.reuseLog;
            int hashCode7 = (hashCode6 + (log == null ? 0 : log.hashCode())) * 31;
            Boolean hardwareAccelerated = this.isHardwareAccelerated;
            if (hardwareAccelerated != null) {
                fallback = hardwareAccelerated.hashCode();
            }
            return hashCode7 + fallback;
        }

        @Override
        public String toString() {
            // Names each constructor value in order; toEventData puts this text in its debug log.
            StringBuilder builder = StringBuilderFactory.create("DecoderUpdates(trackType=");
            builder.append(this.trackType);
            builder.append(", newDecoder=");
            builder.append((Object) this.newDecoder);
            builder.append(", lastDecoder=");
            builder.append((Object) this.lastDecoder);
            builder.append(", newTrack=");
            builder.append(this.newTrack);
            builder.append(", lastTrack=");
            builder.append(this.lastTrack);
            builder.append(", decoderCounter=");
            builder.append(this.decoderCounter);
            builder.append(", lastInitCount=");
            builder.append(this.lastInitCount);
            builder.append(", lastReuseCount=");
            builder.append(this.lastReuseCount);
            builder.append(", reuseLog=");
            builder.append(this.reuseLog);
            builder.append(", isHardwareAccelerated=");
            return zo_2.a(builder, this.isHardwareAccelerated, ')');
        }

        public DecoderUpdates(TrackType trackType, String newDecoder, String lastDecoder, TrackFormat newTrack, TrackFormat lastTrack, DecoderCounter decoderCounter, int lastInitCount, int lastReuseCount, MediaCodecReuseLog reuseLog, Boolean isHardwareAccelerated, int mask) {
            // Builds an empty state: every reference except trackType is null whatever was passed,
            // and a set bit 64 or 128 zeroes the matching count, so mask 1022 zeroes both.
            this(trackType, null, null, null, null, null, (mask & 64) != 0 ? 0 : lastInitCount, (mask & 128) != 0 ? 0 : lastReuseCount, null, null);
        }
    }

    public DecoderTracker(PlaybackEventTracker playbackEventTracker) {
        this.eventTracker = playbackEventTracker;
        // Both tracks start empty, with zero counts and no decoder, track or counter.
        this.decoderUpdates = MapsKt.mapOf(new Pair(TrackType.Audio, new DecoderUpdates(TrackType.Audio, null, null, null, null, null, 0, 0, null, null, 1022)), new Pair(TrackType.Video, new DecoderUpdates(TrackType.Video, null, null, null, null, null, 0, 0, null, null, 1022)));
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        this.trackingEnabled = enabled;
    }

    /**
     * Unknown track types get a fresh empty state that is not stored, so nothing is kept for them
     * until a handler puts one.
     */
    public final DecoderUpdates getUpdates(TrackType trackType) {
        DecoderUpdates updates = this.decoderUpdates.get(trackType);
        if (updates == null) {
            return new DecoderUpdates(trackType, null, null, null, null, null, 0, 0, null, null, 1022);
        }
        return updates;
    }

    /**
     * Reports the decoder state of the track; when completed, it becomes the last known state.
     */
    public final void reportUpdate(TrackType trackType, boolean completed) {
        DecoderUpdates updates = getUpdates(trackType);
        DecoderEventData eventData = updates.toEventData(completed, this.trackingEnabled);
        if (eventData != null) {
            DecoderCounter decoderCounter = updates.decoderCounter;
            // Initialization and reuse exclude each other, since one needs the init count above
            // lastInitCount and the other needs it equal, so at most one event fires per call.
            if (decoderCounter != null && decoderCounter.getInitCount() > updates.lastInitCount) {
                Logger2.INSTANCE.i("log decoder initialization " + trackType + ' ' + eventData);
                this.eventTracker.onDecoderInitialized(trackType, eventData);
            }
            if (updates.isDecoderReused()) {
                Logger2.INSTANCE.i("log decoder reuse " + trackType + ' ' + eventData);
                this.eventTracker.onDecoderReused(trackType, eventData);
            }
        }
        // Promotes the snapshot even when no event data was built: mask 33 keeps trackType and
        // counter, moves the current decoder and track to last, sets lastInitCount to the
        // counter's init count (0 without a counter) and lastReuseCount to reuseCount, and clears
        // the new decoder, track and reuse log.
        if (completed) {
            this.decoderUpdates.put(trackType, DecoderUpdates.copyWith$default(updates, null, null, updates.currentDecoder, null, updates.currentTrack, null, updates.decoderCounter == null ? 0 : updates.decoderCounter.getInitCount(), updates.reuseCount, null, updates.isHardwareAccelerated, 33));
        }
    }

    public final void onDecoderEnabled(TrackType trackType, DecoderCounter decoderCounter) {
        // Reads the map directly so a track with no entry gives a null previous counter.
        DecoderUpdates previous = this.decoderUpdates.get(trackType);
        CounterPair counterPair = new CounterPair(previous == null ? null : previous.decoderCounter, decoderCounter);
        // Mask 991 keeps every source value except the decoder counter, which becomes the pair.
        DecoderUpdates updated = DecoderUpdates.copyWith$default(getUpdates(trackType), null, null, null, null, null, counterPair, 0, 0, null, null, 991);
        this.decoderUpdates.put(trackType, updated);
        // An enabled counter alone can complete a report when the decoder and track have already
        // arrived.
        if (updated.shouldReportUpdate()) {
            reportUpdate(trackType, true);
        }
    }

    public final void onInputFormatChanged(TrackType trackType, TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        // A pending track is reported as incomplete first because the copy below replaces it; that
        // report leaves the stored state unchanged.
        if (getUpdates(trackType).newTrack != null) {
            reportUpdate(trackType, false);
        }
        // Mask 759 takes the new track and the reuse log from the arguments and keeps the rest.
        DecoderUpdates updated = DecoderUpdates.copyWith$default(getUpdates(trackType), null, null, null, trackFormat, null, null, 0, 0, mediaCodecReuseLog, null, 759);
        this.decoderUpdates.put(trackType, updated);
        if (updated.shouldReportUpdate()) {
            reportUpdate(trackType, true);
        }
    }

    @Override
    public void onAudioDecoderEnabled(DecoderCounter decoderCounter) {
        onDecoderEnabled(TrackType.Audio, decoderCounter);
    }

    @Override
    public void onAudioInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        onInputFormatChanged(TrackType.Audio, trackFormat, mediaCodecReuseLog);
    }

    /**
     * This and the other callbacks without decoder logic forward to the interface's default
     * implementations.
     */
    @Override
    public void onBandwidthEstimation(long bandwidth) {
        PlayerAnalyticsObserver.DefaultImpls.onBandwidthEstimation(this, bandwidth);
    }

    @Override
    public void onDataLoaded(long bytesLoaded, long duration) {
        PlayerAnalyticsObserver.DefaultImpls.onDataLoaded(this, bytesLoaded, duration);
    }

    @Override
    public void onDecoderInitialized(TrackType trackType, String decoderName, MediaCodecSelectorLog mediaCodecSelectorLog) {
        CodecInfo codecInfo;
        Object candidate;
        Boolean hardwareAccelerated = null;
        // Picks the first listed codec with a matching name; codecInfo, and so the hardware flag,
        // stays null when there is no log, no list or no match.
        if (!(mediaCodecSelectorLog == null || mediaCodecSelectorLog.getCodecsInfo() == null)) {
            Iterator<CodecInfo> iterator = mediaCodecSelectorLog.getCodecsInfo().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (Objects.equals(((CodecInfo) candidate).getName(), decoderName)) {
                    break;
                }
            }
            codecInfo = (CodecInfo) candidate;
        } else {
            codecInfo = null;
        }
        // Flushes an earlier decoder that never completed before it is replaced.
        if (getUpdates(trackType).newDecoder != null) {
            reportUpdate(trackType, false);
        }
        if (codecInfo != null) {
            hardwareAccelerated = codecInfo.getHardwareAccelerated();
        }
        // Mask 509 sets newDecoder and the hardware flag from this call and keeps the rest.
        DecoderUpdates updated = DecoderUpdates.copyWith$default(getUpdates(trackType), null, decoderName, null, null, null, null, 0, 0, null, hardwareAccelerated, 509);
        this.decoderUpdates.put(trackType, updated);
        if (updated.shouldReportUpdate()) {
            reportUpdate(trackType, true);
        }
        // Only for video, a decoder other than the first listed codec counts as a fallback;
        // first() throws NoSuchElementException on an empty list.
        if (mediaCodecSelectorLog != null && !Objects.equals(decoderName, CollectionsKt.first(mediaCodecSelectorLog.getCodecsInfo()).getName()) && trackType == TrackType.Video) {
            PlaybackEventTracker playbackEventTracker = this.eventTracker;
            Iterable<CodecInfo> codecsInfo = mediaCodecSelectorLog.getCodecsInfo();
            // codecs listed before the one that was actually initialized
            ArrayList<CodecInfo> skippedCodecs = new ArrayList<>();
            Iterator<CodecInfo> codecIterator = codecsInfo.iterator();
            while (true) {
                if (!codecIterator.hasNext()) {
                    break;
                }
                CodecInfo next = codecIterator.next();
                if (Objects.equals(next.getName(), decoderName)) {
                    break;
                }
                skippedCodecs.add(next);
            }
            // Finds the matching codec again and throws NoSuchElementException if none has the
            // name. Example: list A, B, C with decoderName C gives skipped A, B and selected C.
            Iterator<CodecInfo> selectedIterator = mediaCodecSelectorLog.getCodecsInfo().iterator();
            CodecInfo selected;
            while (true) {
                if (!selectedIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                selected = selectedIterator.next();
                if (Objects.equals(selected.getName(), decoderName)) {
                    break;
                }
            }
            List<CodecInfo> list = skippedCodecs;
            playbackEventTracker.onDecoderFallback(new DecoderFallbackData(list, selected));
        }
    }

    @Override
    public void onLoadCanceled(TrackType trackType, Integer index) {
        PlayerAnalyticsObserver.DefaultImpls.onLoadCanceled(this, trackType, index);
    }

    @Override
    public void onLoadSource(String expandedManifestUrl) {
        PlayerAnalyticsObserver.DefaultImpls.onLoadSource(this, expandedManifestUrl);
    }

    @Override
    public void onLoadingStart(StalledReason stalledReason) {
        PlayerAnalyticsObserver.DefaultImpls.onLoadingStart(this, stalledReason);
    }

    @Override
    public void onNewMediaItem(String url, boolean flag) {
        PlayerAnalyticsObserver.DefaultImpls.onNewMediaItem(this, url, flag);
    }

    @Override
    public void onNoSupportedTracksForRenderer(TrackType trackType, String logMessage) {
        PlayerAnalyticsObserver.DefaultImpls.onNoSupportedTracksForRenderer(this, trackType, logMessage);
    }

    @Override
    public void onNonFatalPlaybackException(PlaybackException playbackException) {
        PlayerAnalyticsObserver.DefaultImpls.onNonFatalPlaybackException(this, playbackException);
    }

    @Override
    public void onPlayerWillTryRecoverAfterError(PlaybackException playbackException) {
        PlayerAnalyticsObserver.DefaultImpls.onPlayerWillTryRecoverAfterError(this, playbackException);
    }

    @Override
    public void onPreparingStarted(PlayerAnalyticsObserver.PreparingParams preparingParams) {
        PlayerAnalyticsObserver.DefaultImpls.onPreparingStarted(this, preparingParams);
    }

    @Override
    public void onReadyForFirstPlayback(PlayerAnalyticsObserver.FirstPlaybackInfo firstPlaybackInfo) {
        PlayerAnalyticsObserver.DefaultImpls.onReadyForFirstPlayback(this, firstPlaybackInfo);
    }

    @Override
    public void onStartFromCacheInfoReady(StartFromCacheInfo startFromCacheInfo) {
        PlayerAnalyticsObserver.DefaultImpls.onStartFromCacheInfoReady(this, startFromCacheInfo);
    }

    @Override
    public void onStopPlayback(boolean flag) {
        PlayerAnalyticsObserver.DefaultImpls.onStopPlayback(this, flag);
    }

    @Override
    public void onVideoDecoderEnabled(DecoderCounter decoderCounter) {
        onDecoderEnabled(TrackType.Video, decoderCounter);
    }

    @Override
    public void onVideoInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog) {
        onInputFormatChanged(TrackType.Video, trackFormat, mediaCodecReuseLog);
    }
}
