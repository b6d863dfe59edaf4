/*
 * Presents one track row: it fills a TrackCommonView from the bound Track and keeps the row's
 * selection, playing pulse, like button and enabled look in step with player, like and user
 * events. The view, track, player, playback and like controller are set from outside through
 * public fields. The listeners built in the constructor write isStarted, isCurrentTrack and
 * availability, then call the matching update method. Each update method leaves the UI alone while
 * view is null. Row clicks go through trackViewListener, which reports analytics with trackIndex
 * and then plays the track or asks the like controller to like or clear it.
 */
package indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.k_2;
import com.yandex.music.sdk.helper.analytics.MusicSdkHelperEventKt;
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.api.media.data.Artist;
import com.yandex.music.sdk.api.media.data.ContentWarning;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportCurrent;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportLikeQueue;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportUnLikeQueue;
import com.yandex.music.sdk.helper.ui.views.track.PlayingIndicator;
import com.yandex.music.sdk.helper.ui.views.track.LikeTrackCallback;
import com.yandex.music.sdk.helper.ui.views.track.UnlikeTrackCallback;
import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;
import com.yandex.music.shared.utils.localization.GeoRegion;

import connect2.IxriDexListeners;
import app.tracks.LikeClickListener;
import app.music.util.MusicHelpers;
import app.div.MusicUtils;
import app.ui.player.ThemeExtKt;
import app.di2.ViewUtilsKt;
import music.like.LikeController;
import music.player.listener.PlayerListener;
import music.user.User2;
import music.user.UserObserver;
import music.user.UserSubscription;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.syreno.zeasn.tv.R;

public final class TrackCommonPresenter {
    public final BigPlayerEvent analytics;
    /**
     * Used only to pick the explicit icon attribute in bindTrack.
     */
    public GeoRegion region;
    public final LikeUpdateEventListener likeUpdateListener;
    public final UserObserver availabilityListener;
    public Player player;
    public Playback playback;
    public LikeController ixriDex;
    public final PlayerListener playerListener;
    public final Context context;
    public User2 availability;
    /**
     * isStarted and isCurrentTrack together decide whether the playing pulse runs. isStarted keeps
     * its last value while the player is PREPARING.
     */
    public boolean isStarted;
    public boolean isCurrentTrack;
    public Track track;
    /**
     * The row position is used only in analytics reports; when it is null, clicks still act but
     * nothing is reported.
     */
    public Integer trackIndex;
    public TrackCommonView view;
    public final TrackCommonView.Listener trackViewListener;
    public UserSubscription trackState;

    /**
     * Compares the player's current playable, mapped to a Track, with the given track. With no
     * player or no playable the comparison is made against null, so the result is true only for a
     * null argument.
     */
    public final boolean isCurrentTrack(Track track) {
        Player player = this.player;
        Track playingTrack = null;
        if (player != null) {
            Playable playable = player.getPlayable();
            if (playable != null) {
                playingTrack = MusicHelpers.toTrack(playable);
            }
        }
        return Intrinsics.areEqual(playingTrack, track);
    }

    public final void bindTrack() {
        TrackCommonView trackCommonView = this.view;
        if (trackCommonView == null) {
            return;
        }
        MusicSdkUiImpl sdkUi = MusicSdkUiImpl.INSTANCE;
        // The image controller is registered with the image loader on every bind, before the track
        // is checked, so this happens even when no track is set.
        sdkUi.getImageLoader().onSinkReady(trackCommonView.getTrackImageController());
        Track track = this.track;
        if (track == null) {
            // With no track only the like state and the cover are reset; the title and artist text
            // keep whatever they showed before.
            trackCommonView.getLikeView().setActivated(false);
            trackCommonView.getImageView().setImageDrawable(null);
        } else {
            GeoRegion region = this.region;
            Intrinsics.checkNotNullParameter(region, "region");
            TextView titleView = trackCommonView.getTitleView();
            String title = track.getTitle();
            String artists = "";
            titleView.setText(title == null ? "" : title);
            TextView explicitView = trackCommonView.getTitleView();
            ContentWarning warning = track.getContentWarning();
            // The value is -1 for no warning, 1 for EXPLICIT and 0 for any other warning; only 1
            // gets an icon.
            int warningCase = warning == null ? -1
                    : warning == ContentWarning.EXPLICIT ? 1 : 0;
            int explicitIcon;
            if (warningCase == 1) {
                Context context = trackCommonView.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                // The icon attribute depends on whether the region code equals 149, and it is
                // resolved against the row's own theme.
                explicitIcon = ThemeExtKt.resolveAttrResourceId(context,
                        region.getRegion() == 149 ? R.attr.music_sdk_helper_ic_explicit_18
                        : R.attr.music_sdk_helper_ic_explicit);
            } else {
                explicitIcon = 0;
            }
            // The explicit icon goes in the title's right-hand compound drawable slot; passing 0
            // removes an icon left from an earlier bind.
            explicitView.setCompoundDrawablesWithIntrinsicBounds(0, 0, explicitIcon, 0);
            TextView artistView = trackCommonView.getArtistTitleView();
            List<? extends Artist> artistList = track.getArtists();
            if (artistList != null) {
                Context context = trackCommonView.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                String separator = resources.getString(R.string.music_sdk_helper_artists_join_symbol);
                Intrinsics.checkNotNullExpressionValue(separator, "resources.getString(R.st\u2026lper_artists_join_symbol)");
                // A null artist list or a null join result leaves the artist text empty.
                String joined = MusicUtils.joinArtistNames(artistList, separator);
                if (joined != null) {
                    artists = joined;
                }
            }
            artistView.setText(artists);
            boolean titleOnly;
            // Only compact rows change layout: a compact row whose artist text is null or blank
            // shows the title alone.
            if (trackCommonView.isCompact()) {
                CharSequence text = trackCommonView.getArtistTitleView().getText();
                titleOnly = text == null || StringsKt.isBlank(text);
            } else {
                titleOnly = false;
            }
            // Without artists the title takes two centered lines.
            TextView titleLayoutView = trackCommonView.getTitleView();
            // Title-only mode allows two lines, centers them vertically (16 is
            // Gravity.CENTER_VERTICAL) and hides the artist view (8 is GONE). Otherwise the title
            // is one line ellipsized at the end, with no gravity set, and the artist view is
            // visible.
            titleLayoutView.setSingleLine(!titleOnly);
            titleLayoutView.setLines(titleOnly ? 2 : 1);
            titleLayoutView.setGravity(titleOnly ? 16 : 0);
            titleLayoutView.setEllipsize(!titleOnly ? TextUtils.TruncateAt.END : null);
            trackCommonView.getArtistTitleView().setVisibility(titleOnly ? 8 : 0);
            String coverUri = track.getCoverUri(trackCommonView.getImageSize());
            // Without a cover URI for the view's image size the placeholder drawable is shown.
            // Otherwise the URI and the image controller are passed to the image loader's
            // onSinkFailed.
            if (coverUri == null) {
                trackCommonView.getImageView().setImageDrawable((Drawable) trackCommonView.getPlaceholderDrawable().getValue());
            } else {
                sdkUi.getImageLoader().onSinkFailed(trackCommonView.getTrackImageController(), coverUri);
            }
        }
    }

    public final void updatePlayingIndicator() {
        TrackCommonView trackCommonView = this.view;
        if (trackCommonView != null) {
            // The pulse runs only while the player is started and this row holds the current
            // track. start restarts the cycle at full radius, and the delayed invalidate asks for
            // a redraw in 50 ms.
            if (this.isStarted && this.isCurrentTrack) {
                PlayingIndicator playingIndicator = trackCommonView.getPlayingView();
                playingIndicator.getIndicatorDrawable().start();
                playingIndicator.postInvalidateDelayed(50L);
            } else {
                trackCommonView.getPlayingView().getIndicatorDrawable().lastStartTime = 0L;
            }
        }
    }

    /**
     * A missing track, missing ixriDex or null answer all count as unavailable.
     */
    public final void updateLikeState() {
        Track track = this.track;
        boolean isLikeAvailable = false;
        if (track != null) {
            LikeController likeController = this.ixriDex;
            Boolean likeState;
            if (likeController == null) {
                likeState = null;
            } else {
                likeState = likeController.isLikeAvailable(track);
            }
            if (likeState != null) {
                isLikeAvailable = likeState;
            }
        }
        TrackCommonView trackCommonView = this.view;
        if (trackCommonView != null) {
            // The like view is activated exactly when likes are available. Its click listener is
            // swapped to match: k_2 when likes are available, LikeClickListener otherwise, and
            // both receive the view.
            trackCommonView.getLikeView().setActivated(isLikeAvailable);
            if (isLikeAvailable) {
                trackCommonView.getLikeView().setOnClickListener(new k_2(trackCommonView));
            } else {
                trackCommonView.getLikeView().setOnClickListener(new LikeClickListener(trackCommonView));
            }
        }
    }

    public final void updateSelection() {
        TrackCommonView trackCommonView = this.view;
        if (trackCommonView != null) {
            // Selection mirrors isCurrentTrack. The current row is selected and shows the playing
            // indicator (0 is VISIBLE); any other row is unselected with the indicator gone (8 is
            // GONE).
            boolean selected = this.isCurrentTrack;
            trackCommonView.getRoot().setSelected(selected);
            trackCommonView.getPlayingView().setVisibility(selected ? 0 : 8);
        }
    }

    public final void updateButtons() {
        boolean enabled = false;
        Track track = this.track;
        // The row is enabled when the track is available. Otherwise it is enabled only when the
        // track is available for premium users and the current user has premiumAvailable. For
        // example, available() false, availableForPremiumUser() true and no user reported yet give
        // a disabled row.
        if (track == null ? true : !Intrinsics.areEqual(track.available(), Boolean.TRUE)) {
            Track likedTrack = this.track;
            if (likedTrack == null ? false : Intrinsics.areEqual(likedTrack.availableForPremiumUser(), Boolean.TRUE)) {
                User2 user2 = this.availability;
                if (user2 != null && user2.premiumAvailable) {
                    enabled = true;
                }
            }
        } else {
            enabled = true;
        }
        TrackCommonView trackCommonView = this.view;
        if (trackCommonView != null) {
            // The root stays enabled in both cases, so the row still takes clicks; only the alpha
            // of the title, artist and cover and the like view's enabled state follow the result.
            trackCommonView.getRoot().setEnabled(true);
            ViewUtilsKt.setEnabledAlpha(trackCommonView.getTitleView(), enabled);
            ViewUtilsKt.setEnabledAlpha(trackCommonView.getArtistTitleView(), enabled);
            ViewUtilsKt.setEnabledAlpha(trackCommonView.getImageView(), enabled);
            trackCommonView.getLikeView().setEnabled(enabled);
        }
    }

    public TrackCommonPresenter(Context context) {
        this.context = context;

        this.trackViewListener = new TrackCommonView.Listener() {

            // On a title click the current track only reports its index to analytics. Any other
            // track is played through playback with a PlaybackAccessListener, and nothing happens
            // when the track or playback is missing.
            @Override
            public void onTitleClick() {
                TrackCommonPresenter presenter = TrackCommonPresenter.this;
                if (presenter.isCurrentTrack) {
                    Integer idx = presenter.trackIndex;
                    if (idx != null) {
                        int index = idx.intValue();
                        BigPlayerEvent event = presenter.analytics;
                        Objects.requireNonNull(event);
                        MusicSdkHelperEventKt.report(event, event.eventName, new BigPlayerEventReportCurrent(index));
                    }
                } else {
                    Track t = presenter.track;
                    if (t != null) {
                        Playback pb = presenter.playback;
                        if (pb != null) {
                            pb.play(t, new PlaybackAccessListener(presenter));
                        }
                    }
                }
            }

            // Reports a like for the row index, then asks the like controller to like the track.
            // The result goes to a listener built with the like_set message and LikeTrackCallback.
            @Override
            public void onLikeClick() {
                TrackCommonPresenter presenter = TrackCommonPresenter.this;
                Track t = presenter.track;
                if (t != null) {
                    Integer idx = presenter.trackIndex;
                    if (idx != null) {
                        int index = idx.intValue();
                        BigPlayerEvent event = presenter.analytics;
                        Objects.requireNonNull(event);
                        MusicSdkHelperEventKt.report(event, event.eventName, new BigPlayerEventReportLikeQueue(index));
                    }
                    LikeController lc = presenter.ixriDex;
                    if (lc != null) {
                        lc.requestLike(t, IxriDexListeners.createIxriDexListener(
                                presenter.context,
                                R.string.music_sdk_helper_like_set,
                                new LikeTrackCallback(presenter)
                        ));
                    }
                }
            }

            // A cover click reports an unlike for the index, then clears the like through the
            // controller, using the like_removed message and UnlikeTrackCallback.
            @Override
            public void onCoverClick() {
                TrackCommonPresenter presenter = TrackCommonPresenter.this;
                Track t = presenter.track;
                if (t != null) {
                    Integer idx = presenter.trackIndex;
                    if (idx != null) {
                        int index = idx.intValue();
                        BigPlayerEvent event = presenter.analytics;
                        Objects.requireNonNull(event);
                        MusicSdkHelperEventKt.report(event, event.eventName, new BigPlayerEventReportUnLikeQueue(index));
                    }
                    LikeController lc = presenter.ixriDex;
                    if (lc != null) {
                        lc.clear(t, IxriDexListeners.createIxriDexListener(
                                presenter.context,
                                R.string.music_sdk_helper_like_removed,
                                new UnlikeTrackCallback(presenter)
                        ));
                    }
                }
            }
        };

        // Every like update, whatever track id it names, recomputes this row's like state from the
        // controller.
        this.likeUpdateListener = new LikeUpdateEventListener() {
            @Override
            public void onUpdate() {
                TrackCommonPresenter.this.updateLikeState();
            }

            @Override
            public void onLikeStateChanged(String misaLixId, LikeUpdateEventListener.LikeState state) {
                Intrinsics.checkNotNullParameter(misaLixId, "misaLixId");
                Intrinsics.checkNotNullParameter(state, "state");
                TrackCommonPresenter.this.updateLikeState();
            }
        };

        this.playerListener = new PlayerListener() {
            @Override
            public void onStateChanged(Player.State state) {
                Intrinsics.checkNotNullParameter(state, "state");
                // PREPARING is ignored, so the pulse keeps its current state; every other state
                // sets isStarted to whether that state is STARTED.
                if (state == Player.State.PREPARING) {
                    return;
                }
                TrackCommonPresenter presenter = TrackCommonPresenter.this;
                presenter.isStarted = (state == Player.State.STARTED);
                presenter.updatePlayingIndicator();
            }

            @Override
            public void onProgressChanged(double d) {
                Intrinsics.checkNotNullParameter(this, "this");
            }

            @Override
            public void onError(Player.ErrorType error) {
                PlayerListener.PlayerListenerDefaults.requireError(this, error);
            }

            @Override
            public void onActionsChanged(Player.PlayerActions actions) {
                PlayerListener.PlayerListenerDefaults.requireActions(this, actions);
            }

            @Override
            public void onPlayableChanged(Playable playable) {
                Intrinsics.checkNotNullParameter(playable, "playable");
                TrackCommonPresenter presenter = TrackCommonPresenter.this;
                Track currentTrack = presenter.track;
                // A new playable recomputes whether this row is current, then refreshes the
                // selection, the pulse and the enabled look in that order. With no bound track the
                // row is never current.
                presenter.isCurrentTrack = currentTrack == null ? false : presenter.isCurrentTrack(currentTrack);
                TrackCommonPresenter.this.updateSelection();
                TrackCommonPresenter.this.updatePlayingIndicator();
                TrackCommonPresenter.this.updateButtons();
            }

            @Override
            public void onVolumeChanged(float volume) {
                Intrinsics.checkNotNullParameter(this, "this");
            }

            @Override
            public void onPlaybackCompleted() {
                Intrinsics.checkNotNullParameter(this, "this");
            }
        };

        this.availabilityListener = new UserObserver() {
            @Override
            public void onUserMetaChanged(User2 user2) {
                UserObserver.DefaultImpls.onUserMetaChanged(this, user2);
            }

            @Override
            public void onUserChanged(User2 user2) {
                // The user is stored so that updateButtons can read premiumAvailable, and the
                // enabled look is evaluated again.
                TrackCommonPresenter presenter = TrackCommonPresenter.this;
                presenter.availability = user2;
                presenter.updateButtons();
            }
        };

        // The region starts as unknown, so the non-null check in bindTrack passes before any
        // region is set.
        this.region = GeoRegion.Companion.getUnknown();
        this.analytics = new BigPlayerEvent();
    }
}
