/*
 * Turns a transition listener into an end callback: only onTransitionEnd runs the stored action,
 * while the other lifecycle events are forwarded to TransitionListenerKt helpers.
 */
package ru.syreno.tv.utils;

import androidx.transition.Transition;

public final class TransitionEndAdapter implements ExtendedTransitionListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> endAction;

    public TransitionEndAdapter(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.endAction = action;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The action runs each time this listener gets an end event, so one adapter attached to
        // several transitions runs it once per transition end.
        this.endAction.invoke();
    }


    @Override
    public void onTransitionCancel(Transition transition) {
        TransitionListenerKt.onTransitionStart(this, transition);
    }


    @Override
    public void onTransitionPause(Transition transition) {
        TransitionListenerKt.onTransitionEnd(this, transition);
    }


    @Override
    public void onTransitionResume(Transition transition) {
        TransitionListenerKt.onTransitionCancel(this, transition);
    }


    @Override
    public void onTransitionStart(Transition transition) {
        TransitionListenerKt.onTransitionPause(this, transition);
    }

}
