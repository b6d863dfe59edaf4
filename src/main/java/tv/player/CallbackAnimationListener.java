/*
 * Adapts an animation listener to a single callback that runs each time the animation ends. Start
 * and repeat events are ignored.
 */
package tv.player;

import android.view.animation.Animation;

import app.functions.Function0;

import kotlin.Unit;

public final class CallbackAnimationListener implements Animation.AnimationListener {

    public final Function0<Unit> callback;

    public CallbackAnimationListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
