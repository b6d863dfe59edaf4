package ru.syreno.tv.hd.presentation.navigation;

import android.animation.ObjectAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syreno.tv.utils.UiUtilsKt;

/**
 * The exit button's key release before the bar is full: the fill stops and the button shows the
 * profile's name, its subtitle and an empty bar again.
 */
public final class BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$2 implements Function0<Unit> {
    public final ObjectAnimator exitAnimator;
    public final ProfileButtonViewHolder holder;
    public final String name;

    public BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$2(ObjectAnimator exitAnimator, ProfileButtonViewHolder holder, String name) {
        this.exitAnimator = exitAnimator;
        this.holder = holder;
        this.name = name;
    }

    @Override
    public Unit invoke() {
        exitAnimator.cancel();
        holder.title.setText(name);
        UiUtilsKt.setVisibleOrInvisible(holder.getTitleView(), true);
        holder.getProgressBar().setProgress(0);
        return Unit.INSTANCE;
    }
}
