/*
 * Hosts the voice-input screen: it creates and prepares a recognizer in onCreate, starts recording
 * from onCreateView once the microphone permission is granted, and feeds recognizer events through
 * RecognizerListenerImpl. The listener drives setUiState (wait text, speak prompt, ripple with
 * partial text), scales the ripple from the reported power level, and pulses the partial text
 * while recording is analysed. When recording is done it fades the ripple out and then either
 * finishes the host activity with the top hypothesis or swaps in a hypotheses or error fragment.
 * The view fields are filled in onCreateView and cleared in onDestroyView, so every callback
 * checks them for null first.
 */
package ru.yandex.tellavik.gui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.SpeechOptions;
import ru.syreno.zeasn.tv.R;
import ru.yandex.tellavik.AudioProcessingMode;
import ru.yandex.tellavik.EchoCancellingAudioSource;
import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.Recognition;
import ru.yandex.tellavik.RecognitionHypothesis;
import ru.yandex.tellavik.Recognizer;
import ru.yandex.tellavik.RecognizerListener;
import ru.yandex.tellavik.SoundBuffer;
import ru.yandex.tellavik.Track;
import ru.yandex.tellavik.internal.SKLog;
import ru.yandex.tellavik.util.SoundPlayer;

public abstract class BaseSpeakFragment extends Fragment {

    /**
     * Each value maps to one fixed visibility combination of the four views, applied by
     * setUiState.
     */
    public enum UiState {

        /**
         * Nothing is shown
         */
        EMPTY_SCREEN,

        /**
         * "Wait a second" text is shown
         */
        WAIT_SECOND,

        /**
         * Speak prompt is shown
         */
        SPEAK,

        /**
         * Ripple and partial result text are shown
         */
        PARTIAL_RESULT
    }

    /**
     * Called once the ripple has faded out after speech.
     */
    public interface OnSpeakFinished extends CircleViewAnimator.OnFinishCallback {
    }

    /**
     * Starts as WAIT_SECOND, so a first setUiState(WAIT_SECOND) is a no-op and leaves the views as
     * the layout inflated them.
     */
    @NonNull
    public UiState uiState = UiState.WAIT_SECOND;

    @Nullable
    public TextView waitSecondText;

    @Nullable
    public WaveTextView speakText;

    @Nullable
    public AutoResizeTextView partialResultText;

    @Nullable
    public CircleViewAnimator speakRipple;

    @Nullable
    public TextViewAnimatorHolder textPulse;

    @Nullable
    public Recognizer recognizer;

    /**
     * When true, onRecordingDone and onError leave the recognizer alive instead of destroying it.
     */
    public boolean keepAlive = false;

    @Nullable
    public EchoCancellingAudioSource echoCanceller = null;

    /**
     * Latest result stored by onFinalResult; onRecordingDone reads its hypotheses to choose the
     * final answer.
     */
    @Nullable
    public Recognition recognition;

    public static final String TAG = RecognizerFragment.class.getCanonicalName();

    private static final String START_WITH_EMPTY_SCREEN_BUNDLE_KEY = "START_WITH_EMPTY_SCREEN_BUNDLE_KEY";

    /**
     * Receives recognizer events; its fields carry state between onRecordingStarted,
     * onRecordingDone and the ripple fade callback.
     */
    public class RecognizerListenerImpl implements RecognizerListener {

        /**
         * Both flags are read once when the listener is built, so later option changes do not
         * affect a running recognition.
         */
        public final boolean partialResultsEnabled = SpeechOptions.DefaultsHolder.INSTANCE.showPartialResults;

        public final boolean showHypothesisList = SpeechOptions.DefaultsHolder.INSTANCE.muted;

        public RecognitionHypothesis[] hypotheses;

        /**
         * Set only by the fade callback; lets onRecordingDone finish at once if the ripple already
         * faded out.
         */
        public boolean rippleFinished;

        public RecognizerListenerImpl() {
        }

        @Override
        public void onSpeechStarted(@NonNull final Recognizer recognizer) {
            final Context context = getContext();
            if (context == null) {
                return;
            }

            // Returning here also skips the switch to SPEAK, so a dismissing dialog keeps its
            // current screen.
            if (getRecognizerActivity().controller.dismissing) {
                SKLog.d("RecognizerDialogActivity.isCanceled. Skip play start sound");
                return;
            }
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The start earcon plays only when the music stream volume is non-zero and
            // autoPunctuate is set (onCreate sets it to !keepAlive).
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                final SpeechOptions options = SpeechOptions.DefaultsHolder.INSTANCE;
                if (options.autoPunctuate) {
                    SKLog.d("Play sound");

                    final SoundBuffer earconBuffer = getRecognizerActivity().soundBuffers.startSound;
                    // In ENHANCED mode the earcon bytes are copied into a direct buffer and handed
                    // to the echo canceller before playback; a failure is only logged and the
                    // earcon still plays.
                    if (AudioProcessingMode.ENHANCED.equals(options.audioProcessingMode)
                            && BaseSpeakFragment.this.echoCanceller != null) {
                        try {
                            byte[] buffer = earconBuffer.getData();
                            final ByteBuffer dbuffer = ByteBuffer.allocateDirect(buffer.length);
                            dbuffer.put(buffer);

                            echoCanceller.setEarconBuffer(earconBuffer.getSoundInfo(), dbuffer);
                        } catch (Exception cause) {
                            SKLog.e("Failed to set earcon cancellation buffer: " + cause);
                        }
                    }
                    EventLoggerProvider.getEventLogger().logUiTimingsEvent("earconBeforePlay");
                    SoundPlayer.Holder.instance.playWithVolume(earconBuffer, 1f, null);
                }
            }
            // Runs whether or not the earcon played.
            setUiState(UiState.SPEAK);
        }

        @Override
        public void onSpeechEnded(@NonNull final Recognizer recognizer) {
            SKLog.logMethod();

            EventLoggerProvider.getEventLogger().logUiTimingsEvent("onRecognizerSpeechEnds");
        }

        @Override
        public void onRecordingStarted(@NonNull final Recognizer recognizer) {
            SKLog.logMethod();

            if (textPulse != null) {
                EventLoggerProvider.getEventLogger().setAndLogScreenName("ysk_gui_analyzing", null);

                // Pulse the partial result text while the recording is analyzed
                if (textPulse.animator == null) {
                    textPulse.animator = ObjectAnimator.ofFloat(textPulse.textView, "Alpha", 1f, 0.4f);
                    textPulse.animator.setDuration(500);
                    textPulse.animator.setRepeatCount(ValueAnimator.INFINITE);
                    textPulse.animator.setRepeatMode(ValueAnimator.REVERSE);
                    textPulse.animator.start();
                }
            }

            // Starting the fade here marks the ripple cancelled, so the later call from
            // onRecordingDone returns immediately.
            fadeOutRipple();
        }

        @Override
        public void onRecordingDone(@NonNull final Recognizer recognizer) {
            SKLog.logMethod();

            // The recognizer is destroyed before the activity check, so it is released even when
            // the activity is finishing.
            if (!keepAlive) {
                recognizer.destroy();
            }

            EventLoggerProvider.getEventLogger().logUiTimingsEvent("onRecognizerRecognitionDone");

            if (textPulse != null && textPulse.animator != null) {
                textPulse.animator.end();
                textPulse.animator = null;
            }

            final RecognizerActivity activity = getRecognizerActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Without a stored recognition, hypotheses stays null and finishRecognition takes its
            // empty-result path.
            if (BaseSpeakFragment.this.recognition != null) {
                activity.recognition = BaseSpeakFragment.this.recognition;

                hypotheses = BaseSpeakFragment.this.recognition.getHypotheses();
            }

            // If the ripple faded before this point, finishRecognition already ran once with null
            // hypotheses (logging an error, or finishing with "" in offline mode); this second
            // call uses the real hypotheses.
            if (rippleFinished) {
                finishRecognition();
            } else {
                fadeOutRipple();
            }

            // Cleared only when the activity is still alive; onCreateView creates a fresh
            // recognizer when it finds this null.
            BaseSpeakFragment.this.recognizer = null;
        }

        /**
         * Fades the ripple out once; when it is done the recognition is finished.
         */
        private void fadeOutRipple() {
            final CircleViewAnimator animator = speakRipple;

            if (animator == null) {
                return;
            }

            final OnSpeakFinished callback = new OnSpeakFinished() {

                @Override
                public void onFinish() {
                    rippleFinished = true;
                    finishRecognition();
                }
            };

            // isCancelled makes the fade one-shot: the first caller flips it and later callers
            // return here.
            if (animator.isCancelled) {
                return;
            }
            animator.isCancelled = true;

            // A hidden ripple or one already at 0.1 alpha needs no animation, so the callback
            // fires straight away.
            if (animator.circleView.getVisibility() == View.VISIBLE && animator.circleView.getAlpha() != 0.1f) {
                if (animator.animatorSet != null && animator.animatorSet.isRunning()) {
                    // A running power-driven shrink and fade set is reused by attaching a listener
                    // built from the callback instead of starting a second animation.
                    animator.animatorSet.addListener(new SpeakCompletionRelay(animator, callback));
                } else {
                    // Otherwise shrink to endRadius in 100 ms, then fade alpha to 0.1 over 600 ms.
                    final AnimatorSet fadeOut = new AnimatorSet();
                    fadeOut.playSequentially(
                            animator.animateRadius(animator.circleView.radius, animator.endRadius, 100),
                            animator.animateAlpha(animator.circleView.getAlpha(), 0.1f, 600));
                    fadeOut.addListener(new SpeakCompletionListener(animator, callback));
                    fadeOut.start();
                }
            } else {
                callback.onFinish();
            }
        }

        /**
         * Chooses how to end: finish with the top hypothesis, or show HypothesesFragment when
         * several short hypotheses exist and the list is enabled.
         */
        private void finishRecognition() {
            final RecognizerActivity activity = getRecognizerActivity();

            // A detached fragment has no fragment manager, so nothing is finished or shown.
            if (getFragmentManager() == null) {
                // Fragment is no longer attached
                return;
            }

            // The top (index 0) hypothesis is the result; with no hypotheses only offline mode
            // continues, with an empty string.
            final String result;
            if (hypotheses != null && hypotheses.length > 0) {
                result = hypotheses[0].getNormalized();
            } else if (SpeechOptions.DefaultsHolder.INSTANCE.offlineMode) {
                result = "";
            } else {
                SKLog.e("Recognizer have sent onRecognitionDone with empty results");
                return;
            }

            // Offline mode, or showHypothesisList (copied from the muted option) being false, ends
            // with the single result and no list.
            if (SpeechOptions.DefaultsHolder.INSTANCE.offlineMode || !showHypothesisList) {
                activity.finishWithResult(result);
                return;
            }

            // One hypothesis needs no choice list.
            if (hypotheses != null && hypotheses.length == 1) {
                activity.finishWithResult(result);
                return;
            }

            boolean hasLongHypothesis = false;
            if (hypotheses != null) {
                final Resources resources = activity.getResources();
                // Measures against the landscape height when ScreenUtils reports one, else the
                // display width; -1 means unknown.
                final int containerWidth = ScreenUtils.getLandscapeHeight(activity);
                final int width;
                if (containerWidth != -1) {
                    width = containerWidth;
                } else {
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    width = displayMetrics.widthPixels;
                }
                // Available text width is the screen width minus side padding on both sides, e.g.
                // 1080 - 2 * 32 = 1016 px.
                final int listWidth = width - resources.getDimensionPixelOffset(R.dimen.ysk_small_text_side_padding) * 2;
                final TextPaint paint = new TextPaint();
                paint.setTextSize(resources.getDimensionPixelSize(R.dimen.ysk_small_text_size));
                for (final RecognitionHypothesis hypothesis : hypotheses) {
                    final StaticLayout layout = new StaticLayout(
                            hypothesis.getNormalized(), paint, listWidth, Layout.Alignment.ALIGN_CENTER,
                            1, 0, false);
                    // Each hypothesis is laid out centred at the small text size; the first that
                    // needs more than three lines stops the scan.
                    if (layout.getLineCount() > 3) {
                        hasLongHypothesis = true;
                        break;
                    }
                }
            }

            // A hypothesis longer than three lines does not fit the list
            if (hasLongHypothesis) {
                activity.finishWithResult(result);
                return;
            }

            // Here hypotheses is non-null with at least two entries, since the null and
            // single-entry cases returned above.
            final List<String> hypothesesListLocal = new ArrayList<String>();
            for (final RecognitionHypothesis hypothesis : hypotheses) {
                hypothesesListLocal.add(hypothesis.getNormalized());
            }

            final FragmentActivity activity1 = BaseSpeakFragment.this.getActivity();
            final String[] array = hypothesesListLocal.toArray(new String[hypothesesListLocal.size()]);
            final Bundle arguments = new Bundle();
            arguments.putStringArray("HYPOTHESES_BUNDLE_KEY", array);
            final Fragment hypothesesFragment = new HypothesesFragment();
            hypothesesFragment.setArguments(arguments);
            FragmentSwitcher.replaceFragment(
                    activity1, hypothesesFragment, HypothesesFragment.TAG);

            // The logged screen event carries the same list of normalized strings shown to the
            // user.
            Map<String, Object> fields = new HashMap<String, Object>();
            fields.put("hypothesis_list", hypothesesListLocal);

            EventLoggerProvider.getEventLogger().setAndLogScreenName("ysk_gui_fragment_result", fields);
        }

        @Override
        public void onPowerUpdate(@NonNull final Recognizer recognizer, final float power) {
            final Activity activity = getRecognizerActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Clamps power to 0..1; a NaN passes both clamps because every comparison with it is
            // false.
            float realPower = power;
            if (realPower > 1.0f) {
                realPower = 1.0f;
            }
            if (realPower < 0.0f) {
                realPower = 0.0f;
            }

            // After clamping this is false only for NaN, so a NaN power update is dropped.
            if (!(realPower >= -1.0f)) {
                return;
            }

            final CircleViewAnimator animator = speakRipple;
            if (animator == null || animator.circleView.getVisibility() != View.VISIBLE || animator.isCancelled) {
                return;
            }

            // currentAlpha holds the peak power seen so far, making the radius relative to the
            // loudest input.
            animator.currentAlpha = Math.max(realPower, animator.currentAlpha);
            // Example: startRadius 300, endRadius 100, peak 0.8, power 0.4 gives ratio 0.5, delta
            // 100 and a target radius of 200.
            final float ratio = animator.currentAlpha != 0f ? realPower / animator.currentAlpha : 0f;
            final float delta = (animator.startRadius - animator.endRadius) * Math.min(ratio, 1f);
            float targetRadius = animator.endRadius + delta;
            final ValueAnimator sizeAnimator = animator.animateRadius(animator.circleView.radius, targetRadius, 100);

            // Only silence (target equals endRadius) while not yet marked expanded builds the
            // one-time shrink and 1200 ms fade to 0.1; other updates just animate the radius.
            if (targetRadius != animator.endRadius || animator.isExpanded) {
                sizeAnimator.start();
            } else {
                // Marking it here stops the silence branch from rebuilding the set on every quiet
                // update.
                animator.isExpanded = true;
                animator.animatorSet = new AnimatorSet();
                animator.animatorSet.playSequentially(
                        sizeAnimator, animator.animateAlpha(animator.circleView.getAlpha(), 0.1f, 1200));
                animator.animatorSet.start();
            }

            // Any sound after the quiet fade cancels that set and brings alpha back to 1 in 100
            // ms, re-arming the silence branch.
            if (realPower > 0.f && animator.isExpanded) {
                // Restore opacity when the user speaks again
                SKLog.d("Animate to opaque");

                if (animator.animatorSet != null) {
                    animator.animatorSet.cancel();
                    animator.animatorSet = null;
                }

                animator.isExpanded = false;
                final ValueAnimator alphaAnimator = animator.animateAlpha(animator.circleView.getAlpha(), 1f, 100);
                alphaAnimator.start();
            }
        }

        @Override
        public void onPrepared(@NonNull Recognizer recognizer) {
            SKLog.logMethod();

            EventLoggerProvider.getEventLogger().logUiTimingsEvent("onRecognizerSpeechBegins");

            final Activity activity = getRecognizerActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // onPrepared shows the ripple and partial text; onSpeechStarted later switches to the
            // speak prompt.
            setUiState(UiState.PARTIAL_RESULT);
        }

        @Override
        public void onFinalResult(@NonNull final Recognizer recognizer,
                                          @NonNull final Recognition result, final boolean last) {
            EventLoggerProvider.getEventLogger().logUiTimingsEvent("onRecognizerPartial");

            final RecognizerActivity activity = getRecognizerActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // The activity keeps the latest result as well, so it is available even if the
            // fragment goes away first.
            activity.recognition = result;

            final String resultText = result.getBestResultText();
            SKLog.logMethod(resultText);

            // Empty texts are skipped so the visible partial text is not blanked between results.
            if (partialResultsEnabled && !TextUtils.isEmpty(resultText) && partialResultText != null) {
                partialResultText.setText(resultText);
            }
            BaseSpeakFragment.this.recognition = result;
        }

        @Override
        public void onError(@NonNull final Recognizer recognizer, @NonNull final Error error) {
            SKLog.logMethod(error.toString());

            // Same release rule as onRecordingDone: destroy unless keepAlive.
            if (!keepAlive) {
                recognizer.destroy();
            }

            EventLoggerProvider.getEventLogger().logUiTimingsEvent("onRecognizerRecognitionFail");

            final Activity activity = getRecognizerActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Cleared before switching to the error screen so the ready button no longer stops
            // this recognizer.
            BaseSpeakFragment.this.recognizer = null;

            final FragmentActivity activity1 = BaseSpeakFragment.this.getActivity();
            final Bundle arguments = new Bundle();
            arguments.putSerializable("ERROR_BUNDLE_KEY", error);
            final Fragment errorFragment = new ErrorFragment2();
            errorFragment.setArguments(arguments);
            FragmentSwitcher.replaceFragment(
                    activity1, errorFragment, ErrorFragment2.TAG);
        }

        @Override
        public void onMusicResult(@NonNull final Recognizer recognizer, @NonNull final Track track) {
            final RecognizerActivity activity = getRecognizerActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            activity.track = track;
        }
    }

    @NonNull
    public abstract Recognizer createRecognizer(@NonNull final SpeechOptions options);

    public static RecognizerFragment newInstance(final boolean startWithEmptyScreen) {
        final RecognizerFragment fragment = new RecognizerFragment();

        final Bundle arguments = new Bundle();
        arguments.putBoolean(START_WITH_EMPTY_SCREEN_BUNDLE_KEY, startWithEmptyScreen);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // keepAlive is reset before the recognizer is built, so each new fragment starts in
        // destroy-after-use mode.
        this.keepAlive = false;
        final SpeechOptions options = SpeechOptions.DefaultsHolder.INSTANCE;
        recognizer = createRecognizer(options);
        recognizer.prepare();

        // With keepAlive just set to false this always stores true, enabling the start earcon in
        // onSpeechStarted.
        options.autoPunctuate = !keepAlive;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // All view fields must be assigned before setUiState or updateLayoutSizes, which do
        // nothing while any of them is null.
        final View result = inflater.inflate(R.layout.ysk_fragment_speak, container, false);

        waitSecondText = (TextView) result.findViewById(R.id.wait_a_second_text);

        speakText = (WaveTextView) result.findViewById(R.id.speak_text);

        partialResultText = (AutoResizeTextView) result.findViewById(R.id.partial_result_text);
        // The inflated text size becomes the upper bound and half of it the lower bound, e.g. 48
        // px gives a 24 px minimum.
        partialResultText.maxTextSize = partialResultText.getTextSize();
        partialResultText.requestLayout();
        partialResultText.invalidate();
        partialResultText.minTextSize = partialResultText.getTextSize() / 2.0f;
        partialResultText.requestLayout();
        partialResultText.invalidate();
        partialResultText.resizeListener = new FragmentTextCallback(this);

        speakRipple = new CircleViewAnimator((CircleView) result.findViewById(R.id.speak_ripple));

        textPulse = new TextViewAnimatorHolder(partialResultText);

        final Bundle bundle = getArguments();
        // Missing arguments default to the wait-a-second screen.
        final boolean startWithEmptyScreen = bundle != null && bundle.getBoolean(START_WITH_EMPTY_SCREEN_BUNDLE_KEY);
        if (startWithEmptyScreen) {
            setUiState(UiState.EMPTY_SCREEN);
        } else {
            setUiState(UiState.WAIT_SECOND);
        }

        final Context context = getContext();
        if (context != null) {
            boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            // Without RECORD_AUDIO the activity is finished with a permission error and recording
            // never starts.
            if (!hasPermission) {
                getRecognizerActivity().finishWithPermissionError();
            } else {
                // Recreates the recognizer if an earlier onRecordingDone or onError cleared it
                // after onCreate.
                if (recognizer == null) {
                    recognizer = createRecognizer(SpeechOptions.DefaultsHolder.INSTANCE);
                }

                EventLoggerProvider.getEventLogger().logUiTimingsEvent("recognizerStart");
                recognizer.startRecording();
            }
        }

        updateLayoutSizes();

        // The dialog's ready button stops recording early; results then arrive through the
        // listener as usual.
        final RecognizerDialog controller = getRecognizerActivity().controller;
        controller.readyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                EventLoggerProvider.getEventLogger().logButtonPressed("ysk_gui_button_ready_pressed", null);

                if (recognizer != null) {
                    recognizer.stopRecording();
                }
            }
        });

        return result;
    }

    /**
     * Records the state even when views are missing, so a repeat call with the same state will not
     * apply it later.
     */
    public final void setUiState(@NonNull final UiState state) {
        if (uiState == state) {
            return;
        }

        uiState = state;

        switch (state) {
            case EMPTY_SCREEN:
                if (waitSecondText == null || speakText == null
                        || speakRipple == null || partialResultText == null) {
                    break;
                }

                waitSecondText.setVisibility(View.GONE);
                speakText.setVisibility(View.GONE);
                speakRipple.circleView.setVisibility(View.GONE);
                partialResultText.setVisibility(View.GONE);

                // Handler() binds to the calling thread's looper; EmptyScreenTimeout runs after
                // 200 ms.
                new Handler().postDelayed(new EmptyScreenTimeout(this), 200);
                break;
            case WAIT_SECOND:
                if (waitSecondText == null || speakText == null
                        || speakRipple == null || partialResultText == null) {
                    break;
                }

                waitSecondText.setVisibility(View.VISIBLE);
                speakText.setVisibility(View.GONE);
                speakRipple.circleView.setVisibility(View.GONE);
                partialResultText.setVisibility(View.GONE);
                break;
            case SPEAK:
                if (waitSecondText == null || speakText == null
                        || speakRipple == null || partialResultText == null) {
                    break;
                }

                EventLoggerProvider.getEventLogger().setAndLogScreenName("ysk_gui_speak", null);

                waitSecondText.setVisibility(View.GONE);
                speakText.setVisibility(View.VISIBLE);
                speakRipple.circleView.setVisibility(View.GONE);
                partialResultText.setVisibility(View.GONE);
                break;
            case PARTIAL_RESULT:
                if (waitSecondText == null || speakText == null
                        || speakRipple == null || partialResultText == null) {
                    break;
                }

                waitSecondText.setVisibility(View.GONE);
                speakText.setVisibility(View.GONE);
                speakRipple.circleView.setVisibility(View.VISIBLE);
                partialResultText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Cancels the speak-text animation and drops every view reference so listener callbacks
     * arriving later see nulls.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        waitSecondText = null;

        if (speakText != null) {
            speakText.animatorSet.cancel();
        }
        speakText = null;

        partialResultText = null;
        speakRipple = null;
        textPulse = null;
    }

    /**
     * Ends the pulse animation when the fragment stops; onRecordingStarted builds a new one if
     * recording is analysed again.
     */
    @Override
    public void onStop() {
        super.onStop();

        SKLog.logMethod();

        if (textPulse != null && textPulse.animator != null) {
            textPulse.animator.end();
            textPulse.animator = null;
        }
    }

    public RecognizerActivity getRecognizerActivity() {
        return (RecognizerActivity) getActivity();
    }

    /**
     * Sizes the text and ripple from the panel height, e.g. 600 px gives a 400 px partial text
     * area.
     */
    public void updateLayoutSizes() {
        if (partialResultText == null || speakRipple == null) {
            return;
        }

        final Activity activity = BaseSpeakFragment.this.getActivity();
        final int panelHeight = ScreenUtils.getPanelHeight(activity);

        partialResultText.getLayoutParams().height = panelHeight * 2 / 3;
        partialResultText.requestLayout();

        final Resources resources = getResources();
        final int smallPadding = resources.getDimensionPixelOffset(R.dimen.ysk_small_text_side_padding);
        // The top padding reserves room for the main text line plus its margin above the partial
        // result.
        final int topPadding = resources.getDimensionPixelOffset(R.dimen.ysk_main_text_size) +
                resources.getDimensionPixelOffset(R.dimen.ysk_main_text_bottom_margin) +
                smallPadding;
        partialResultText.setPadding(smallPadding, topPadding, smallPadding, 0);

        final CircleViewAnimator animatedRipple = speakRipple;
        final SpeechOptions options = SpeechOptions.DefaultsHolder.INSTANCE;
        // Example with partial results shown: 600 * 0.4 = 240 px startRadius and 80 px endRadius;
        // without them 600 * 0.33 gives 198 and 66.
        final float multiplier = options.showPartialResults ? .4f : .33f;
        final int startRadius = (int) (panelHeight * multiplier);

        animatedRipple.startRadius = startRadius;
        // The ripple rests at one third of its full radius, which onPowerUpdate grows toward
        // startRadius.
        animatedRipple.endRadius = startRadius / 3;
        final ViewGroup.LayoutParams rippleParams = animatedRipple.circleView.getLayoutParams();
        rippleParams.height = startRadius;
        final CircleView circleView = animatedRipple.circleView;
        circleView.radius = animatedRipple.endRadius;
        circleView.invalidate();
        animatedRipple.circleView.requestLayout();
    }

}
