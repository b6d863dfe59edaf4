/*
 * Holds the shared presenter logic for the player's control strip. One instance owns a play-button
 * presenter and a like/dislike presenter, and both are built around the same analytics event
 * object. bind wires both of them to a Player, the view and a LikeController, then installs the
 * strip's own listener and calls the subclass refresh. unbind undoes each link in turn. Subclasses
 * decide what the skip clicks do and how the strip's enabled state is recomputed.
 */
package controlview;

import android.content.Context;

import androidx.annotation.CallSuper;

import app.banner.BannerManager;
import app.music.util.MusicHelpers;
import app.ui.buttons.LikeDislikeButtons;
import app.ui.buttons.PlayButtonView;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportNext;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportPrevious;
import com.yandex.music.sdk.helper.ui.views.PlayButtonState;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter;
import com.yandex.music.sdk.helper.ui.views.common.buttons.PlayButtonPresenter;
import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView;

import com.yandex.music.sdk.helper.analytics.MusicSdkHelperEventKt;
import music.like.LikeController;
import music.user.MusicUserApi;
import music.user.User2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public abstract class ControlPresenter {
    /**
     * A single event instance is handed to both sub-presenters and used for the skip reports here.
     */
    public final BigPlayerEvent bigPlayerEvent;
    public final AttractiveButtonsPresenter attractiveButtonsPresenter;
    public final ControlCommonView.Listener controlListener;
    public final PlayButtonPresenter playButtonPresenter;
    /**
     * Non-null only between bind and unbind. Subclasses check it before touching the view.
     */
    public ControlCommonView controlView;

    public ControlPresenter(Context context) {
        this.controlListener = new ControlCommonView.Listener() {
            @Override
            public void onNextClick() {
                BigPlayerEvent event = ControlPresenter.this.bigPlayerEvent;
                Objects.requireNonNull(event);
                // The report is sent before skipping, so the click is logged even when the
                // subclass skip does nothing.
                MusicSdkHelperEventKt.report(event, event.eventName, BigPlayerEventReportNext.INSTANCE);
                ControlPresenter.this.skipNext();

                MusicSdkUiImpl musicSdkUi = MusicSdkUiImpl.INSTANCE;
                BannerManager bannerManager = MusicSdkUiImpl.userState;

                // Banner check on next clicks. Once the manager has started and no banner has been
                // shown, bannerShown is set whatever the subscription, so this block runs at most
                // once while the flag stays true. A random banner is picked only when there is no
                // user API, no current user, or a user without a subscription.
                if (bannerManager.checkStarted(true) && !bannerManager.bannerShown) {
                    bannerManager.bannerShown = true;
                    MusicUserApi userApi  = bannerManager.playerSource;
                    User2 user = userApi == null ? null : userApi.getCurrentUser();
                    if (!(user == null ? false : user.hasSubscription)) {
                        bannerManager.pickRandomBanner();
                    }
                }
            }

            @Override
            public void onPreviousClick() {
                BigPlayerEvent bigPlayerEvent = ControlPresenter.this.bigPlayerEvent;
                Objects.requireNonNull(bigPlayerEvent);
                MusicSdkHelperEventKt.report(bigPlayerEvent, bigPlayerEvent.eventName, BigPlayerEventReportPrevious.INSTANCE);
                ControlPresenter.this.skipPrevious();
            }

            @Override
            public void onPlaceholdersChanged() {
                // A placeholder change in the view requires recomputing the whole strip.
                ControlPresenter.this.refresh();
            }
        };
        this.bigPlayerEvent = new BigPlayerEvent();
        this.playButtonPresenter = new PlayButtonPresenter(this.bigPlayerEvent);
        this.attractiveButtonsPresenter = new AttractiveButtonsPresenter(context, this.bigPlayerEvent);
    }

public final void bind(ControlCommonView controlCommonView, Player player, LikeController likeController) {
        PlayButtonPresenter playButtonPresenter = this.playButtonPresenter;
        PlayButtonView playButtonView = controlCommonView.playPauseController;
        Objects.requireNonNull(playButtonPresenter);
        Intrinsics.checkNotNullParameter(playButtonView, "view");
        player.addListener(playButtonPresenter.stateListener);
        // The initial button state and playable are copied from the player, so the view shows the
        // current state without waiting for a callback.
        PlayButtonState state = PlayButtonState.from(player.getState());

        playButtonPresenter.setPlayButtonState(state);

        Playable playable = player.getPlayable();

        playButtonPresenter.setCurrentPlayable(playable);

        Playable currentPlayable = playButtonPresenter.getCurrentPlayable();

        // track is derived from the current playable and stays null when nothing is loaded.
        playButtonPresenter.track = currentPlayable == null ? null : MusicHelpers.toTrack(currentPlayable);
        playButtonPresenter.player = player;
        // View and presenter are linked in both directions before updateView, so updateView has a
        // view to draw into.
        playButtonView.listener = playButtonPresenter.playListener;
        playButtonPresenter.playButtonView = playButtonView;
        playButtonPresenter.updateView();

        AttractiveButtonsPresenter attractiveButtonsPresenter = this.attractiveButtonsPresenter;
        LikeDislikeButtons likeDislikeButtons = controlCommonView.attractiveButtonsController;
        Objects.requireNonNull(attractiveButtonsPresenter);
        Intrinsics.checkNotNullParameter(likeDislikeButtons, "view");
        player.addListener(attractiveButtonsPresenter.playerListener);
        likeController.addLikeUpdateListener(attractiveButtonsPresenter.dislikeHandler);
        Playable playable2 = player.getPlayable();
        attractiveButtonsPresenter.setCurrentPlayable(playable2);
        // likesRepository and player are stored so that unbind can later remove the same
        // listeners.
        attractiveButtonsPresenter.likesRepository = likeController;
        attractiveButtonsPresenter.player = player;
        likeDislikeButtons.listener = attractiveButtonsPresenter.likeHandler;
        attractiveButtonsPresenter.viewState = likeDislikeButtons;
        attractiveButtonsPresenter.updateButtons();
        // controlView is assigned before refresh, because the subclass action updates do nothing
        // while it is null.
        controlCommonView.listener = this.controlListener;
        this.controlView = controlCommonView;
        refresh();
    }

    @CallSuper
    public void unbind() {
        // Each step checks for null before detaching. Calling unbind before bind, or twice in a
        // row, therefore only clears fields.
        ControlCommonView controlCommonView = this.controlView;
        if (controlCommonView != null) {
            controlCommonView.listener = null;
        }
        this.controlView = null;
        PlayButtonPresenter playButtonPresenter = this.playButtonPresenter;
        PlayButtonView playButtonView = playButtonPresenter.playButtonView;
        if (playButtonView != null) {
            playButtonView.listener = null;
        }
        playButtonPresenter.playButtonView = null;

        // Listeners are removed from the same Player and LikeController that were stored at bind
        // time, and then the references are dropped.
        Player player = playButtonPresenter.player;
        if (player != null) {
          player.removeListener(playButtonPresenter.stateListener);
        }
        playButtonPresenter.player = null;

        AttractiveButtonsPresenter attractiveButtonsPresenter = this.attractiveButtonsPresenter;
        LikeDislikeButtons likeDislikeButtons = attractiveButtonsPresenter.viewState;
        if (likeDislikeButtons != null) {
            likeDislikeButtons.listener = null;
        }
        attractiveButtonsPresenter.viewState = null;
        Player player2 = attractiveButtonsPresenter.player;
        if (player2 != null) {
           player2.removeListener(attractiveButtonsPresenter.playerListener);
        }
        attractiveButtonsPresenter.player = null;
        LikeController likeController = attractiveButtonsPresenter.likesRepository;
        if (likeController != null) {
            likeController.removeLikeUpdateListener(attractiveButtonsPresenter.dislikeHandler);
        }
        attractiveButtonsPresenter.likesRepository = null;
    }

    public abstract void skipNext();

    public abstract void skipPrevious();

    @CallSuper
    public abstract void refresh();
}
