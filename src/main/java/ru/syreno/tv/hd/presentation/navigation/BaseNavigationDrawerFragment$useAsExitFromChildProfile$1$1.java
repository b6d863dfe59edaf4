package ru.syreno.tv.hd.presentation.navigation;

import android.animation.ObjectAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

/**
 * The exit button's key press: the held key starts filling the progress bar once, and the
 * subtitle gives way to the progress text.
 */
public final class BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$1 implements Function0<Unit> {
    public final ObjectAnimator exitAnimator;
    public final ProfileButtonViewHolder holder;

    public BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$1(ObjectAnimator exitAnimator, ProfileButtonViewHolder holder) {
        this.exitAnimator = exitAnimator;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        if (!exitAnimator.isStarted()) {
            exitAnimator.start();
            holder.title.setText(R.string.hd_nav_exit_progress);
            UiUtilsKt.setVisibleOrInvisible(holder.getTitleView(), false);
        }
        return Unit.INSTANCE;
    }
}
