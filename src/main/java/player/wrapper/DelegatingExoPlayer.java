/*
 * Presents an ExoPlayer in which starting, pausing and position seeks are sent to a YandexPlayer.
 * Every other query and command, including stop, release, next, previous and
 * seekToDefaultPosition, runs on the wrapped exoPlayer. State queries such as getPlayWhenReady and
 * getCurrentPosition therefore read exoPlayer, even right after a call that went to the
 * YandexPlayer. Equality and hashing follow the wrapped exoPlayer alone, and the only state is the
 * two references set in the constructor.
 */
package player.wrapper;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import ru.yandex.video.player.YandexPlayer;

/**
 * Only seekTo and setPlayWhenReady (with play and pause) go to the YandexPlayer. Every other call
 * goes straight to exoPlayer. Moving a method between the two changes which object drives that
 * action.
 */
public final class DelegatingExoPlayer implements ExoPlayer {

    /**
     * Not checked for null, unlike exoPlayer. A null here goes unnoticed until play, pause or a
     * seek is called.
     */
    public final YandexPlayer<Player> player;
    public final ExoPlayer exoPlayer;

    public DelegatingExoPlayer(YandexPlayer<Player> player, ExoPlayer exoPlayer) {
        // Throws before either field is set when exoPlayer is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        this.player = player;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // windowIndex is dropped, so seekTo(2, 5000) becomes player.seekTo(5000) and only the
        // position reaches the YandexPlayer.
        player.seekTo(positionMs);
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers around the same exoPlayer compare equal even if their YandexPlayers differ.
        // areEqual would also treat two null exoPlayers as equal, though the constructor rules
        // that out.
        return obj instanceof DelegatingExoPlayer && kotlin.jvm.internal.Intrinsics.areEqual(this.exoPlayer, ((DelegatingExoPlayer) obj).exoPlayer);
    }

    @Override
    public int hashCode() {
        // Hashes exoPlayer alone to match equals, so equal wrappers always produce the same hash.
        return this.exoPlayer.hashCode();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // true maps to play and false to pause; the boolean itself is not stored here.
        if (playWhenReady) {
            player.play();
        } else {
            player.pause();
        }
    }

    @Override
    public void play() {
        // play and pause both route through setPlayWhenReady, so that single branch decides which
        // YandexPlayer call is made.
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void seekTo(long positionMs) {
        // Same target as the two-argument seekTo, but here there is no window index to drop.
        player.seekTo(positionMs);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        // From here on, each method hands its call to exoPlayer with the same arguments and
        // returns the result unchanged.
        return this.exoPlayer.getShuffleModeEnabled();
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.exoPlayer.setShuffleModeEnabled(shuffleModeEnabled);
    }

    @Override
    public int getCurrentWindowIndex() {
        return this.exoPlayer.getCurrentWindowIndex();
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
        this.exoPlayer.setVideoTextureView(textureView);
    }

    @Override
    public void addListener(Player.EventListener component) {
        // Both addListener overloads check their argument and then register it on exoPlayer, so
        // listeners receive exoPlayer's events.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "p0");
        this.exoPlayer.addListener(component);
    }

    @Override
    public int getCurrentPeriodIndex() {
        return this.exoPlayer.getCurrentPeriodIndex();
    }

    @Override
    public long getCurrentPosition() {
        return this.exoPlayer.getCurrentPosition();
    }

    @Override
    public void addListener(Player.Listener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "p0");
        this.exoPlayer.addListener(listener);
    }

    @Override
    public int getNextWindowIndex() {
        return this.exoPlayer.getNextWindowIndex();
    }

    @Override
    public int getPreviousWindowIndex() {
        return this.exoPlayer.getPreviousWindowIndex();
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        this.exoPlayer.setVideoSurfaceView(surfaceView);
    }

    @Override
    public boolean getPlayWhenReady() {
        // Read from exoPlayer, although setPlayWhenReady writes to the YandexPlayer. The two
        // values match only if that player passes the change on to this exoPlayer.
        return this.exoPlayer.getPlayWhenReady();
    }

    @Override
    public boolean isLoading() {
        return this.exoPlayer.isLoading();
    }

    @Override
    public long getBufferedPosition() {
        return this.exoPlayer.getBufferedPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return this.exoPlayer.getTotalBufferedDuration();
    }

    @Override
    @Nullable
    public TrackSelectionArray getCurrentTrackSelections() {
        return this.exoPlayer.getCurrentTrackSelections();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return this.exoPlayer.getPlaybackParameters();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // A null PlaybackParameters fails here rather than inside exoPlayer.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackParameters, "p0");
        this.exoPlayer.setPlaybackParameters(playbackParameters);
    }

    @Override
    public long getContentPosition() {
        return this.exoPlayer.getContentPosition();
    }

    @Override
    @Nullable
    public MediaItem getCurrentMediaItem() {
        return this.exoPlayer.getCurrentMediaItem();
    }

    @Override
    public long getContentDuration() {
        return this.exoPlayer.getContentDuration();
    }

    @Override
    public long getDuration() {
        return this.exoPlayer.getDuration();
    }

    @Override
    public int getPlaybackState() {
        return this.exoPlayer.getPlaybackState();
    }

    @Override
    public int getRepeatMode() {
        return this.exoPlayer.getRepeatMode();
    }

    @Override
    public float getVolume() {
        return this.exoPlayer.getVolume();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return this.exoPlayer.getCurrentStaticMetadata();
    }

    @Override
    public boolean isCurrentWindowLive() {
        return this.exoPlayer.isCurrentWindowLive();
    }

    @Override
    public boolean isPlaying() {
        return this.exoPlayer.isPlaying();
    }

    @Override
    public boolean isPlayingAd() {
        return this.exoPlayer.isPlayingAd();
    }

    /**
     * Checks for null first, as addListener does, then removes the listener from exoPlayer.
     */
    @Override
    public void removeListener(Player.Listener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "p0");
        this.exoPlayer.removeListener(listener);
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        this.exoPlayer.clearVideoSurfaceView(surfaceView);
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        return this.exoPlayer.isCurrentWindowSeekable();
    }

    @Override
    public void removeListener(Player.EventListener component) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "p0");
        this.exoPlayer.removeListener(component);
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return this.exoPlayer.getCurrentAdGroupIndex();
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
        this.exoPlayer.setVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    @Nullable
    public ExoPlaybackException getPlayerError() {
        return this.exoPlayer.getPlayerError();
    }

    @Override
    public void prepare() {
        this.exoPlayer.prepare();
    }

    @Override
    public List<Cue> getCurrentCues() {
        return this.exoPlayer.getCurrentCues();
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return this.exoPlayer.getCurrentAdIndexInAdGroup();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.exoPlayer.setRepeatMode(repeatMode);
    }

    @Override
    public void setVolume(float volume) {
        this.exoPlayer.setVolume(volume);
    }

    @Override
    public boolean isCommandAvailable(int value) {
        // Commands are reported by exoPlayer, so whether seeking counts as available depends on
        // exoPlayer even though position seeks go to the YandexPlayer.
        return this.exoPlayer.isCommandAvailable(value);
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return this.exoPlayer.getCurrentTrackGroups();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return this.exoPlayer.getCurrentTimeline();
    }

    @Override
    public Looper getApplicationLooper() {
        return this.exoPlayer.getApplicationLooper();
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
        this.exoPlayer.clearVideoTextureView(textureView);
    }

    @Override
    public VideoSize getVideoSize() {
        return this.exoPlayer.getVideoSize();
    }

    /**
     * The media item and media source setters below take the list or item as given, with no null
     * checks, and pass extra index, position and reset flags through unchanged.
     */
    @Override
    public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> p0) {
        this.exoPlayer.setMediaItems(p0);
    }

    @Override
    public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> p0, boolean p1) {
        this.exoPlayer.setMediaItems(p0, p1);
    }

    @Override
    public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> p0, int p1, long p2) {
        this.exoPlayer.setMediaItems(p0, p1, p2);
    }

    @Override
    public void setMediaItem(com.google.android.exoplayer2.MediaItem p0) {
        this.exoPlayer.setMediaItem(p0);
    }

    @Override
    public void setMediaItem(com.google.android.exoplayer2.MediaItem p0, long p1) {
        this.exoPlayer.setMediaItem(p0, p1);
    }

    @Override
    public void setMediaItem(com.google.android.exoplayer2.MediaItem p0, boolean p1) {
        this.exoPlayer.setMediaItem(p0, p1);
    }

    @Override
    public void addMediaItem(com.google.android.exoplayer2.MediaItem p0) {
        this.exoPlayer.addMediaItem(p0);
    }

    @Override
    public void addMediaItem(int p0, com.google.android.exoplayer2.MediaItem p1) {
        this.exoPlayer.addMediaItem(p0, p1);
    }

    @Override
    public void addMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> p0) {
        this.exoPlayer.addMediaItems(p0);
    }

    @Override
    public void addMediaItems(int p0, java.util.List<com.google.android.exoplayer2.MediaItem> p1) {
        this.exoPlayer.addMediaItems(p0, p1);
    }

    @Override
    public void moveMediaItem(int p0, int p1) {
        this.exoPlayer.moveMediaItem(p0, p1);
    }

    @Override
    public void moveMediaItems(int p0, int p1, int p2) {
        this.exoPlayer.moveMediaItems(p0, p1, p2);
    }

    @Override
    public void removeMediaItem(int p0) {
        this.exoPlayer.removeMediaItem(p0);
    }

    @Override
    public void removeMediaItems(int p0, int p1) {
        this.exoPlayer.removeMediaItems(p0, p1);
    }

    @Override
    public void clearMediaItems() {
        this.exoPlayer.clearMediaItems();
    }

    @Override
    public com.google.android.exoplayer2.Player.Commands getAvailableCommands() {
        return this.exoPlayer.getAvailableCommands();
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return this.exoPlayer.getPlaybackSuppressionReason();
    }

    @Override
    public com.google.android.exoplayer2.ExoPlaybackException getPlaybackError() {
        return this.exoPlayer.getPlaybackError();
    }

    /**
     * Unlike seekTo, this method and the indexed form below go to exoPlayer and bypass the
     * YandexPlayer entirely.
     */
    @Override
    public void seekToDefaultPosition() {
        this.exoPlayer.seekToDefaultPosition();
    }

    @Override
    public void seekToDefaultPosition(int p0) {
        this.exoPlayer.seekToDefaultPosition(p0);
    }

    @Override
    public boolean hasPrevious() {
        return this.exoPlayer.hasPrevious();
    }

    /**
     * previous and next move through exoPlayer's playlist directly, not through the YandexPlayer.
     */
    @Override
    public void previous() {
        this.exoPlayer.previous();
    }

    @Override
    public boolean hasNext() {
        return this.exoPlayer.hasNext();
    }

    @Override
    public void next() {
        this.exoPlayer.next();
    }

    /**
     * Speed changes go to exoPlayer; the YandexPlayer is not told about them here.
     */
    @Override
    public void setPlaybackSpeed(float p0) {
        this.exoPlayer.setPlaybackSpeed(p0);
    }

    /**
     * Stopping acts on exoPlayer only; nothing is sent to the YandexPlayer.
     */
    @Override
    public void stop() {
        this.exoPlayer.stop();
    }

    @Override
    public void stop(boolean p0) {
        this.exoPlayer.stop(p0);
    }

    /**
     * Releases exoPlayer only. The YandexPlayer reference stays as it was and is not released by
     * this call.
     */
    @Override
    public void release() {
        this.exoPlayer.release();
    }

    @Override
    public com.google.android.exoplayer2.MediaMetadata getMediaMetadata() {
        return this.exoPlayer.getMediaMetadata();
    }

    @Override
    public java.lang.Object getCurrentManifest() {
        return this.exoPlayer.getCurrentManifest();
    }

    @Override
    public java.lang.Object getCurrentTag() {
        return this.exoPlayer.getCurrentTag();
    }

    @Override
    public int getMediaItemCount() {
        return this.exoPlayer.getMediaItemCount();
    }

    @Override
    public com.google.android.exoplayer2.MediaItem getMediaItemAt(int p0) {
        return this.exoPlayer.getMediaItemAt(p0);
    }

    @Override
    public int getBufferedPercentage() {
        return this.exoPlayer.getBufferedPercentage();
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        return this.exoPlayer.isCurrentWindowDynamic();
    }

    @Override
    public long getCurrentLiveOffset() {
        return this.exoPlayer.getCurrentLiveOffset();
    }

    @Override
    public long getContentBufferedPosition() {
        return this.exoPlayer.getContentBufferedPosition();
    }

    @Override
    public com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() {
        return this.exoPlayer.getAudioAttributes();
    }

    @Override
    public void clearVideoSurface() {
        this.exoPlayer.clearVideoSurface();
    }

    @Override
    public void clearVideoSurface(android.view.Surface p0) {
        this.exoPlayer.clearVideoSurface(p0);
    }

    @Override
    public void setVideoSurface(android.view.Surface p0) {
        this.exoPlayer.setVideoSurface(p0);
    }

    @Override
    public void clearVideoSurfaceHolder(android.view.SurfaceHolder p0) {
        this.exoPlayer.clearVideoSurfaceHolder(p0);
    }

    @Override
    public com.google.android.exoplayer2.device.DeviceInfo getDeviceInfo() {
        return this.exoPlayer.getDeviceInfo();
    }

    @Override
    public int getDeviceVolume() {
        return this.exoPlayer.getDeviceVolume();
    }

    @Override
    public boolean isDeviceMuted() {
        return this.exoPlayer.isDeviceMuted();
    }

    @Override
    public void setDeviceVolume(int p0) {
        this.exoPlayer.setDeviceVolume(p0);
    }

    @Override
    public void increaseDeviceVolume() {
        this.exoPlayer.increaseDeviceVolume();
    }

    @Override
    public void decreaseDeviceVolume() {
        this.exoPlayer.decreaseDeviceVolume();
    }

    @Override
    public void setDeviceMuted(boolean p0) {
        this.exoPlayer.setDeviceMuted(p0);
    }

    /**
     * The component getters return exoPlayer's own components, so calls made on them reach
     * exoPlayer without passing through this wrapper.
     */
    @Override
    public com.google.android.exoplayer2.ExoPlayer.AudioComponent getAudioComponent() {
        return this.exoPlayer.getAudioComponent();
    }

    @Override
    public com.google.android.exoplayer2.ExoPlayer.VideoComponent getVideoComponent() {
        return this.exoPlayer.getVideoComponent();
    }

    @Override
    public com.google.android.exoplayer2.ExoPlayer.TextComponent getTextComponent() {
        return this.exoPlayer.getTextComponent();
    }

    @Override
    public com.google.android.exoplayer2.ExoPlayer.MetadataComponent getMetadataComponent() {
        return this.exoPlayer.getMetadataComponent();
    }

    @Override
    public com.google.android.exoplayer2.ExoPlayer.DeviceComponent getDeviceComponent() {
        return this.exoPlayer.getDeviceComponent();
    }

    /**
     * Offload listeners are registered on exoPlayer as given, with no null check.
     */
    @Override
    public void addAudioOffloadListener(com.google.android.exoplayer2.ExoPlayer.AudioOffloadListener p0) {
        this.exoPlayer.addAudioOffloadListener(p0);
    }

    @Override
    public void removeAudioOffloadListener(com.google.android.exoplayer2.ExoPlayer.AudioOffloadListener p0) {
        this.exoPlayer.removeAudioOffloadListener(p0);
    }

    @Override
    public int getRendererCount() {
        return this.exoPlayer.getRendererCount();
    }

    @Override
    public int getRendererType(int p0) {
        return this.exoPlayer.getRendererType(p0);
    }

    @Override
    public com.google.android.exoplayer2.trackselection.TrackSelector getTrackSelector() {
        return this.exoPlayer.getTrackSelector();
    }

    @Override
    public android.os.Looper getPlaybackLooper() {
        return this.exoPlayer.getPlaybackLooper();
    }

    @Override
    public com.google.android.exoplayer2.util.Clock getClock() {
        return this.exoPlayer.getClock();
    }

    /**
     * retry runs on exoPlayer and, like prepare, does not involve the YandexPlayer.
     */
    @Override
    public void retry() {
        this.exoPlayer.retry();
    }

    @Override
    public void prepare(com.google.android.exoplayer2.source.MediaSource p0) {
        this.exoPlayer.prepare(p0);
    }

    @Override
    public void prepare(com.google.android.exoplayer2.source.MediaSource p0, boolean p1, boolean p2) {
        this.exoPlayer.prepare(p0, p1, p2);
    }

    @Override
    public void setMediaSources(java.util.List<com.google.android.exoplayer2.source.MediaSource> p0) {
        this.exoPlayer.setMediaSources(p0);
    }

    @Override
    public void setMediaSources(java.util.List<com.google.android.exoplayer2.source.MediaSource> p0, boolean p1) {
        this.exoPlayer.setMediaSources(p0, p1);
    }

    @Override
    public void setMediaSources(java.util.List<com.google.android.exoplayer2.source.MediaSource> p0, int p1, long p2) {
        this.exoPlayer.setMediaSources(p0, p1, p2);
    }

    @Override
    public void setMediaSource(com.google.android.exoplayer2.source.MediaSource p0) {
        this.exoPlayer.setMediaSource(p0);
    }

    @Override
    public void setMediaSource(com.google.android.exoplayer2.source.MediaSource p0, long p1) {
        this.exoPlayer.setMediaSource(p0, p1);
    }

    @Override
    public void setMediaSource(com.google.android.exoplayer2.source.MediaSource p0, boolean p1) {
        this.exoPlayer.setMediaSource(p0, p1);
    }

    @Override
    public void addMediaSource(com.google.android.exoplayer2.source.MediaSource p0) {
        this.exoPlayer.addMediaSource(p0);
    }

    @Override
    public void addMediaSource(int p0, com.google.android.exoplayer2.source.MediaSource p1) {
        this.exoPlayer.addMediaSource(p0, p1);
    }

    @Override
    public void addMediaSources(java.util.List<com.google.android.exoplayer2.source.MediaSource> p0) {
        this.exoPlayer.addMediaSources(p0);
    }

    @Override
    public void addMediaSources(int p0, java.util.List<com.google.android.exoplayer2.source.MediaSource> p1) {
        this.exoPlayer.addMediaSources(p0, p1);
    }

    @Override
    public void setShuffleOrder(com.google.android.exoplayer2.source.ShuffleOrder p0) {
        this.exoPlayer.setShuffleOrder(p0);
    }

    /**
     * Messages are created by exoPlayer, not by this wrapper.
     */
    @Override
    public com.google.android.exoplayer2.PlayerMessage createMessage(com.google.android.exoplayer2.PlayerMessage.Target p0) {
        return this.exoPlayer.createMessage(p0);
    }

    @Override
    public void setSeekParameters(com.google.android.exoplayer2.SeekParameters p0) {
        this.exoPlayer.setSeekParameters(p0);
    }

    @Override
    public com.google.android.exoplayer2.SeekParameters getSeekParameters() {
        return this.exoPlayer.getSeekParameters();
    }

    /**
     * Foreground mode and the pause and offload settings below are set on exoPlayer directly.
     */
    @Override
    public void setForegroundMode(boolean p0) {
        this.exoPlayer.setForegroundMode(p0);
    }

    @Override
    public void setPauseAtEndOfMediaItems(boolean p0) {
        this.exoPlayer.setPauseAtEndOfMediaItems(p0);
    }

    @Override
    public boolean getPauseAtEndOfMediaItems() {
        return this.exoPlayer.getPauseAtEndOfMediaItems();
    }

    @Override
    public void experimentalSetOffloadSchedulingEnabled(boolean p0) {
        this.exoPlayer.experimentalSetOffloadSchedulingEnabled(p0);
    }

    @Override
    public boolean experimentalIsSleepingForOffload() {
        return this.exoPlayer.experimentalIsSleepingForOffload();
    }
}
