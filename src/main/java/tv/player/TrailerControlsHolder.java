/*
 * Looks up the trailer overlay's views once under the given root and turns each button's clicks
 * into a fixed PlayerTrailerViewAction for the callback. Its fields are public, and focusedView
 * and state are mutable, so they can be changed from outside the class.
 */
package tv.player;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.ui.state.TrailerControlsState;

import ru.syreno.domain.model.playerdata.PlayerTrailerViewAction;
import ru.syreno.tv.presentation.base.view.SkippableButton;
import ru.syreno.zeasn.tv.R;

/**
 * Holds the trailer controls: the logo, the watch-now button and the favourite button. Clicks are
 * reported to onTrailerControlsAction; focusedView is the button that Center clicks.
 */
public final class TrailerControlsHolder {

    public final View container;
    public final ImageView logo;
    public final SkippableButton watchButton;
    public final SkippableButton actionButton;
    public View focusedView;
    public TrailerControlsState state;
    public final Function1<PlayerTrailerViewAction, Unit> onTrailerControlsAction;

    public TrailerControlsHolder(View view, Function1<PlayerTrailerViewAction, Unit> onTrailerControlsAction) {
        this.onTrailerControlsAction = onTrailerControlsAction;
        // Every id must exist under view. A missing watch-now or favourite button leaves null, and
        // the setOnClickListener calls below then throw NullPointerException.
        container = view.findViewById(R.id.trailerControlsContainer);
        logo = (ImageView) view.findViewById(R.id.trailerLogo);
        watchButton = (SkippableButton) view.findViewById(R.id.trailerWatchNowButton);
        actionButton = (SkippableButton) view.findViewById(R.id.trailerFavouriteButton);
        // Focus starts on the watch-now button.
        focusedView = watchButton;
        // State starts as a fresh default TrailerControlsState.
        state = new TrailerControlsState();
        // The listeners ignore the clicked view and always send the same action for their button.
        watchButton.setOnClickListener(v -> onTrailerControlsAction.invoke(PlayerTrailerViewAction.WatchNowPressed));
        actionButton.setOnClickListener(v -> onTrailerControlsAction.invoke(PlayerTrailerViewAction.FavoritePressed));
    }

    public boolean isVisible() {
        // INVISIBLE and GONE both count as hidden.
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * Focus is taken only while the controls are on screen.
     */
    public boolean canRequestFocus() {
        // focusedView must also be non-null, since it is public and can be set to null.
        return isVisible() && focusedView != null;
    }
}
