/*
 * Builds a panel overlay inside the activity's content view, slides it up while dimming the
 * window, and slides it back down before finishing the activity. show attaches the container and
 * starts the entry animation. PresentAnimationListener runs at the end of that animation and loads
 * the recognizer fragment. dismiss, or startDismissAnimation directly, reverses the motion and
 * calls activity.finish when it completes. The dismissing flag is shared with
 * PresentAnimationListener. The activity is cast to RecognizerActivity in several places, so any
 * other FragmentActivity fails with ClassCastException.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import config.SpeechOptions;
import ru.syreno.zeasn.tv.R;
import ru.yandex.tellavik.util.SoundPlayer;

public class RecognizerDialog {
    @NonNull
    public final ViewGroup contentRoot;
    @NonNull
    public final FragmentActivity activity;
    @NonNull
    public final ViewGroup dialogContainer;
    @NonNull
    public final ViewGroup dialogContent;
    public final ViewGroup bottomPanel;
    public final View readyButton;
    /**
     * True from the start of a dismiss until its slide-out ends. dismiss checks it to avoid a
     * second run, and PresentAnimationListener checks it to skip loading the fragment.
     */
    public boolean dismissing;
    @NonNull
    public DialogHost host;

    public RecognizerDialog(@NonNull final FragmentActivity activity, @NonNull final DialogHost host) {
        this.activity = activity;
        this.host = host;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final Window window = activity.getWindow();
        ViewGroup view = window.getDecorView().findViewById(android.R.id.content);
        contentRoot = view;
        // Inflated against contentRoot for layout params but not attached. show adds it later, and
        // isDialogShown detects that by looking up the outer container id.
        dialogContainer = (ViewGroup) layoutInflater.inflate(R.layout.ysk_recognizer_dialog_base_container, contentRoot, false);
        dialogContent = dialogContainer.findViewById(R.id.recognizer_dialog_content_container);
        bottomPanel = dialogContainer.findViewById(R.id.recognizer_dialog_bottom_panel);
        readyButton = dialogContainer.findViewById(R.id.recognizer_dialog_ready_button);
        // Any ACTION_DOWN reaching the outer container logs a cancel press and finishes the
        // recognizer with cancel. Returning false leaves the event unconsumed by this listener.
        dialogContainer.findViewById(R.id.recognizer_dialog_outer_container).setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EventLoggerProvider.getEventLogger().logButtonPressed("ysk_gui_button_cancel_pressed", null);
                        ((RecognizerActivity)activity).finishWithCancel();
                }
                return false;
            }
        });

    }

    /**
     * Plays a window-dim change and a vertical slide of dialogContent together. The dim lasts 25
     * ms and the slide 300 ms. The listener is attached only to the slide, so it fires when the
     * slide ends. show runs dim 0 to 0.45 with an upward slide, and dismiss runs the reverse.
     */
    public final void runEntryAnimations(final float startDimAmount, final float endDimAmount, final float startContentTranslation, final float endContentTranslation, @NonNull final AnimationEndAdapter animationListener) {
        final ValueAnimator dimAmountAnimator = ValueAnimator.ofFloat(startDimAmount, endDimAmount);
        dimAmountAnimator.setDuration(25L);
        dimAmountAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float dimAmount = (float) animation.getAnimatedValue();
                final Window window = activity.getWindow();
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Changing the field alone does not apply it; setAttributes pushes the updated
                // params back to the window.
                layoutParams.dimAmount = dimAmount;
                window.setAttributes(layoutParams);
            }
        });

        final ValueAnimator translationAnimator = ValueAnimator.ofFloat(startContentTranslation, endContentTranslation);
        translationAnimator.setDuration(300L);
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dialogContent.setTranslationY((float) animation.getAnimatedValue());
            }
        });
        translationAnimator.addListener(animationListener);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dimAmountAnimator, translationAnimator);
        animatorSet.start();
    }


    /**
     * Acts only when the container is attached and no dismiss is running. It plays the activity's
     * cancel sound when the autoPunctuate default is set, then starts the slide-out.
     */
    public void dismiss() {
        if (isDialogShown() && !dismissing) {
            dismissing = true;

            // Play cancel sound
            if (SpeechOptions.DefaultsHolder.INSTANCE.autoPunctuate) {
                SoundPlayer.Holder.instance.play(((RecognizerActivity)activity).soundBuffers.cancelSound);
            }
            startDismissAnimation();
        }
    }

    /**
     * Does not check isDialogShown or dismissing itself, so a direct call starts a new slide-out.
     * The slide goes from the current translationY to the full content height, so an unfinished
     * entry slide reverses from where it is. When the slide ends, dismissing is cleared and the
     * activity finishes.
     */
    public final void startDismissAnimation() {
        dismissing = true;

        final int contentHeight = ScreenUtils.getContentHeight(activity);

        final AnimationEndAdapter animationListener = new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                EventLoggerProvider.getEventLogger().logUiTimingsEvent("animationDialogAfterDismiss");

                dismissing = false;
                activity.finish();
            }
        };

        runEntryAnimations(
                0.45F,
                0.0F,
                dialogContent.getTranslationY(),
                contentHeight,
                animationListener
        );
        EventLoggerProvider.getEventLogger().logUiTimingsEvent("animationDialogBeforeDismiss");

    }
    public final boolean isDialogShown() {
        // The outer container exists under contentRoot only after show has added dialogContainer.
        return contentRoot.findViewById(R.id.recognizer_dialog_outer_container) != null;
    }

    public void show() {
        // Repeated calls while attached do nothing, so the container is never added twice; addView
        // would throw for a view that already has a parent.
        if (isDialogShown()) {
            return;
        }

        contentRoot.addView(dialogContainer);

        final int contentHeight = ScreenUtils.getContentHeight(activity);

        final int contentPanelHeight = ScreenUtils.getPanelHeight(activity);
        // Width is the landscape height from ScreenUtils and height is the panel height. The panel
        // is pinned to the top, and its vertical position then comes entirely from translationY.
        final FrameLayout.LayoutParams dialogContentLayoutParams = new FrameLayout.LayoutParams(
                ScreenUtils.getLandscapeHeight(activity),
                contentPanelHeight);
        dialogContentLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        dialogContent.setLayoutParams(dialogContentLayoutParams);

        // With contentHeight 1080 and a panel height of 400, the panel starts at translationY
        // 1080, off screen, and slides to 680, so its 400 px end flush with the bottom.
        runEntryAnimations(
                0.0F,
                0.45F,
                contentHeight,
                contentHeight - contentPanelHeight, // on bottom
                new PresentAnimationListener(this));
        EventLoggerProvider.getEventLogger().logUiTimingsEvent("animationDialogBeforePresent");

        // Gestures

        dialogContent.setOnTouchListener(new SwipeTouchListener((RecognizerActivity) activity, dialogContent, contentHeight, contentPanelHeight));

        // Moves focus into the panel once it is attached and positioned.
        dialogContent.requestFocus();
    }


}
