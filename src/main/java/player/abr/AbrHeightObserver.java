/*
 * Watches player events so that adaptive bitrate can be switched off once the video gets taller
 * than a configured height. Every callback except onVideoSizeChanged forwards to the
 * PlayerObserver defaults and adds nothing. Each video size change compares the new height with
 * the cap in the preferences. When the height goes over the cap, the observer turns off auto
 * quality on the optional provider and passes Integer.MAX_VALUE to the callback. It then removes
 * itself from the player it was given, so the switch happens only once for each registration.
 */
package player.abr;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.video.data.Ad;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;

public final class AbrHeightObserver implements PlayerObserver<Object> {

	public AbrHeightObserver(
			AbrPreferences preferences,
			Function1<? super Integer, Unit> onHeightCapped,
			YandexPlayer<?> player
	) {
		this.preferences = preferences;
		// The cast narrows the callback's parameter type. This is sound here because the only
		// value ever passed to it is an Integer.
		this.onHeightCapped = (Function1<Integer, Unit>) onHeightCapped;
		this.player = player;
	}

	/**
	 * This callback receives the new height limit, which is always Integer.MAX_VALUE when it is
	 * called from this class.
	 */
	public final Function1<Integer, Unit> onHeightCapped;
	/**
	 * The player is kept only so the observer can unregister itself after the cap has fired.
	 */
	public final YandexPlayer<?> player;
	public final AbrPreferences preferences;

	@Override
	public void onAdEnd() {
		PlayerObserver.DefaultImpls.onAdEnd(this);
	}

	@Override
	public void onAdListChanged(List<Ad> adList) {
		PlayerObserver.DefaultImpls.onAdListChanged(this, adList);
	}

	@Override
	public void onAdPodEnd() {
		PlayerObserver.DefaultImpls.onAdPodEnd(this);
	}

	@Override
	public void onAdPodStart(Ad ad, int index) {
		PlayerObserver.DefaultImpls.onAdPodStart(this, ad, index);
	}

	@Override
	public void onAdStart(Ad ad) {
		PlayerObserver.DefaultImpls.onAdStart(this, ad);
	}

	@Override
	public void onBufferSizeChanged(long bufferSize) {
		PlayerObserver.DefaultImpls.onBufferSizeChanged(this, bufferSize);
	}

	@Override
	public void onContentDurationChanged(long duration) {
		PlayerObserver.DefaultImpls.onContentDurationChanged(this, duration);
	}

	@Override
	public void onFirstFrame() {
		PlayerObserver.DefaultImpls.onFirstFrame(this);
	}

	@Override
	public void onHidedPlayerReady(Object hidedPlayer) {
		PlayerObserver.DefaultImpls.onHidedPlayerReady(this, hidedPlayer);
	}

	@Override
	public void onLoadingFinished() {
		PlayerObserver.DefaultImpls.onLoadingFinished(this);
	}

	@Override
	public void onLoadingStart() {
		PlayerObserver.DefaultImpls.onLoadingStart(this);
	}

	@Override
	public void onPausePlayback() {
		PlayerObserver.DefaultImpls.onPausePlayback(this);
	}

	@Override
	public void onPlaybackEnded() {
		PlayerObserver.DefaultImpls.onPlaybackEnded(this);
	}

	@Override
	public void onPlaybackError(PlaybackException exception) {
		PlayerObserver.DefaultImpls.onPlaybackError(this, exception);
	}

	@Override
	public void onPlaybackProgress(long position) {
		PlayerObserver.DefaultImpls.onPlaybackProgress(this, position);
	}

	@Override
	public void onPlaybackSpeedChanged(float speed, boolean flag) {
		PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, speed, flag);
	}

	@Override
	public void onReadyForFirstPlayback() {
		PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
	}

	@Override
	public void onResumePlayback() {
		PlayerObserver.DefaultImpls.onResumePlayback(this);
	}

	@Override
	public void onSeek(long oldPosition, long newPosition) {
		PlayerObserver.DefaultImpls.onSeek(this, oldPosition, newPosition);
	}

	@Override
	public void onStopPlayback() {
		PlayerObserver.DefaultImpls.onStopPlayback(this);
	}

	@Override
	public void onTimelineLeftEdgeChanged(long leftEdge) {
		PlayerObserver.DefaultImpls.onTimelineLeftEdgeChanged(this, leftEdge);
	}

	@Override
	public void onTracksChanged(Track firstTrack, Track secondTrack, Track thirdTrack) {
		PlayerObserver.DefaultImpls.onTracksChanged(this, firstTrack, secondTrack, thirdTrack);
	}

	/**
	 * The comparison is strict. With a cap of 720, a height of 1080 triggers the switch, but a
	 * height of 720 does not. A null cap never triggers it.
	 */
	@Override
	public void onVideoSizeChanged(int width, int height) {
		// Once the height cap is exceeded, auto quality is turned off and the highest quality is requested
		boolean cappingReached = preferences.abrHeightCapping != null && height > preferences.abrHeightCapping.intValue();
		if (cappingReached) {
			UserPreferenceProvider provider = preferences.userPreferenceProvider;
			// The provider is optional. Without one, the callback still runs, but no auto-quality
			// setting is changed.
			if (provider != null) {
				provider.setAutoQuality(false);
			}

			onHeightCapped.invoke(Integer.MAX_VALUE);

			// The observer unregisters itself only after the callback has run, so any later size
			// changes are not checked again.
			player.removeObserver(this);
		}
	}

	@Override
	public void onWillPlayWhenReadyChanged(boolean willPlayWhenReady) {
		PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, willPlayWhenReady);
	}

}
