/*
 * When an animation on the player fragment's views ends, hides the background image and shows the
 * loading view only while the view model reports the controls as visible.
 */
package tv.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel;
import ru.syreno.tv.presentation.player.BasePlayerFragment;
import ru.syreno.tv.utils.UiUtilsKt;

public final class PlayerViewsFadeListener extends AnimatorListenerAdapter {

    public final BasePlayerFragment<LeanbackBasePlayerViewModel> fragment;

    public PlayerViewsFadeListener(BasePlayerFragment<LeanbackBasePlayerViewModel> basePlayerFragment) {
        this.fragment = basePlayerFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        // Both views are nullable fields of the fragment, and each is skipped when null.
        ImageView backgroundView = this.fragment.backgroundView;
        if (backgroundView != null) {
            UiUtilsKt.setVisibleOrInvisible(backgroundView, false);
        }
        View loadingView = this.fragment.loadingView;
        if (loadingView != null) {
            // areEqual against TRUE treats a null LiveData value as false, so the loading view
            // then stays hidden.
            UiUtilsKt.setVisibleOrInvisible(loadingView, Intrinsics.areEqual(this.fragment.getViewModel().controlsVisibleLiveData.getValue(), Boolean.valueOf(true)));
        }
    }
}
