/*
 * Adapts two Kotlin lambdas to a Transition listener: one runs when the transition starts, the
 * other when it ends. Cancel, pause and resume are forwarded to the TransitionListenerKt helpers
 * and never invoke either lambda.
 */
package ru.syreno.tv.utils;

import androidx.transition.Transition;

public final class TransitionCallbacks implements ExtendedTransitionListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onStartAction;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onEndAction;

    public TransitionCallbacks(kotlin.jvm.functions.Function0<kotlin.Unit> onStartAction, kotlin.jvm.functions.Function0<kotlin.Unit> onEndAction) {
        this.onStartAction = onStartAction;
        this.onEndAction = onEndAction;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Runs on every end the Transition reports; a second transition sharing this listener runs
        // it again.
        this.onEndAction.invoke();
    }

    @Override
    public void onTransitionStart(Transition transition) {
        this.onStartAction.invoke();
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // Cancel does not invoke onEndAction here; any work tied to a cancel depends on what the
        // helper does.
        TransitionListenerKt.onTransitionCancel(this, transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        TransitionListenerKt.onTransitionPause(this, transition);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        TransitionListenerKt.onTransitionResume(this, transition);
    }
}
