/*
 * Hosts the speech recognition dialog. onCreate copies the launch options from the intent into the
 * shared SpeechOptions defaults and then creates the RecognizerDialog controller. onPostResume
 * shows the controller once the record-audio permission is granted, and asks for that permission
 * if it is missing. Recognition ends through finishWithResult, finishWithError or
 * finishWithCancel; none of them sets a result once the activity is finishing. Otherwise each sets
 * a result carrying the current language before closing the dialog. Back presses and pausing both
 * cancel, and configuration changes refit the window and rebuild the panel's size, position and
 * swipe handling.
 */
package ru.yandex.tellavik.gui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import config.SpeechOptions;
import ru.syreno.zeasn.tv.R;
import ru.yandex.tellavik.AudioProcessingMode;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.OnlineModel;
import ru.yandex.tellavik.Recognition;
import ru.yandex.tellavik.SoundBufferLoader;
import ru.yandex.tellavik.Track;
import ru.yandex.tellavik.internal.SKLog;
import ru.yandex.tellavik.util.PlaybackCanceller;
import ru.yandex.tellavik.util.SoundPlayer;

public final class RecognizerActivity extends FragmentActivity {

    public interface ActivityHooks {
    }

    /**
     * Sounds for start, cancel, finish and error, with null as the fifth argument.
     * finishWithResult plays the finish sound from this set, reaching it through the controller's
     * activity.
     */
    @NonNull
    public final SoundBufferSet soundBuffers = new SoundBufferSet(SoundBufferLoader.Sounds.START,
            SoundBufferLoader.Sounds.CANCEL, SoundBufferLoader.Sounds.FINISH, SoundBufferLoader.Sounds.ERROR, null);

    @NonNull
    public ActivityHooks hooks = new EmptyRecognizerListener();
    /**
     * Created at the very end of onCreate, after all settings are filled. The show and finish
     * paths all go through it.
     */
    public RecognizerDialog controller;

    /**
     * Taken from the launch intent. When it is non-null, RecognizerFragment builds an offline
     * recognizer from this path instead of an online one.
     */
    @Nullable
    public String embeddedModelPath;

    /**
     * Read only when finishWithResult builds its intent, to get the biometry data and the request
     * id.
     */
    @Nullable
    public Recognition recognition;

    /**
     * Added to the result only when music recognition is enabled.
     */
    @Nullable
    public Track track;

    public void finishWithResult(@NonNull String bestHypothesis) {
        final boolean finishing = isFinishing();
        SKLog.d("finishWithResult: " + bestHypothesis + ", isFinishing(): " + finishing);
        // The early return keeps a later call from replacing the result or restarting the
        // dismissal while the activity is already closing.
        if (finishing) {
            return;
        }
        final SpeechOptions settings = SpeechOptions.DefaultsHolder.INSTANCE;
        final Intent intent = new Intent();
        intent.putExtra("ru.yandex.tellavik.gui.result", bestHypothesis);
        intent.putExtra("ru.yandex.tellavik.gui.language", settings.language.getValue());
        // Biometry results are attached only when they were requested and a recognition object
        // exists.
        if (settings.requestBiometry) {
            Recognition currentRecognition = recognition;
            if (currentRecognition != null) {
                intent.putExtra("ru.yandex.tellavik.biometry_results", currentRecognition.getBiometry());
            }
        }
        // With music recognition on, the track extra is always put, even when track is null, and
        // the request id is added when a recognition exists. With it off, only the request id is
        // added. For example, with music off and a recognition set, the intent holds the result,
        // the language and the request id.
        if (settings.enableMusicRecognition) {
            Recognition currentRecognition = recognition;
            final Track track = this.track;
            if (currentRecognition != null) {
                intent.putExtra("ru.yandex.tellavik.gui.request_id", currentRecognition.getRequestId());
            }
            intent.putExtra("ru.yandex.tellavik.gui.track", track);
        } else if (recognition != null) {
            intent.putExtra("ru.yandex.tellavik.gui.request_id", recognition.getRequestId());
        }
        setResult(Activity.RESULT_OK, intent);
        // The dismissing flag is set before the sound plays and the animation starts. A repeat
        // call during the dismiss animation therefore skips both.
        if (controller.isDialogShown() && !controller.dismissing) {
            controller.dismissing = true;
            if (settings.soundsEnabled) {
                SoundPlayer.Holder.instance.play(((RecognizerActivity) controller.activity).soundBuffers.finishSound);
            }
            controller.startDismissAnimation();
        }
    }

    /**
     * Reports the error object under the error extra with RESULT_FIRST_USER, which keeps it apart
     * from RESULT_OK and RESULT_CANCELED. It then dismisses the controller without any animation
     * or sound.
     */
    public void finishWithError(@NonNull ru.yandex.tellavik.Error error) {
        final boolean finishing = isFinishing();
        SKLog.d("finishWithError: " + error.toString() + ", isFinishing(): " + finishing);
        if (finishing) {
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("ru.yandex.tellavik.gui.error", error);
        intent.putExtra("ru.yandex.tellavik.gui.language", SpeechOptions.DefaultsHolder.INSTANCE.language.getValue());
        setResult(Activity.RESULT_FIRST_USER, intent);
        this.controller.dismiss();
    }

    /**
     * Sizes the window to the default display's current width and height. It runs in onCreate and
     * again after each configuration change, because rotation swaps these values.
     */
    public final void fitWindowToDisplay() {
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void onBackPressed() {
        EventLoggerProvider.getEventLogger().logButtonPressed("ysk_gui_button_back_pressed", null);
        finishWithCancel();
    }

    /**
     * The old touch listener and layout were computed for the previous orientation, so they are
     * rebuilt here from fresh heights.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitWindowToDisplay();

        if (controller.isDialogShown()) {
            int contentHeight = ScreenUtils.getContentHeight(controller.activity);
            int panelHeight = ScreenUtils.getPanelHeight(controller.activity);
            ViewGroup dialogContent = controller.dialogContent;
            RecognizerActivity activity = (RecognizerActivity) controller.activity;
            // The content height becomes the listener's fully open reference and the panel height
            // becomes its maximum drag. These are the same two values used for the translation
            // below.
            dialogContent.setOnTouchListener(new SwipeTouchListener(activity, dialogContent, contentHeight, panelHeight));

            // In portrait getLandscapeHeight returns -1, which equals MATCH_PARENT, so the panel
            // spans the full width. In landscape the width equals the screen height, so the panel
            // keeps its portrait width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getLandscapeHeight(controller.activity), panelHeight);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            dialogContent.setLayoutParams(params);
            // Moves the panel down by the difference so that only its own height shows at the
            // bottom. For example, a content height of 1800 and a panel of 900 give a translationY
            // of 900, the same contentHeight minus panelHeight formula SwipeTouchListener uses.
            dialogContent.setTranslationY(contentHeight - panelHeight);
            dialogContent.requestFocus();
        }
        // Each fragment is looked up by its tag and refreshed only when it is currently visible.
        HypothesesFragment fragment = (HypothesesFragment) getSupportFragmentManager().findFragmentByTag(HypothesesFragment.TAG);
        if (fragment != null && fragment.isVisible()) {
            fragment.setupTouchListener();
        }
        RecognizerFragment recognizerFragment = (RecognizerFragment) getSupportFragmentManager().findFragmentByTag(BaseSpeakFragment.TAG);
        if (recognizerFragment != null && recognizerFragment.isVisible()) {
            recognizerFragment.updateLayoutSizes();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the window fitted before the intent check, so even an activity
        // that finishes at once has its content in place.
        setContentView(R.layout.ysk_activity_recognizer_dialog);
        fitWindowToDisplay();
        final Intent intent = getIntent();
        // Without an intent no settings are read and no controller is created.
        if (intent == null) {
            finish();
            return;
        }
        final boolean isNightMode = intent.getBooleanExtra("ru.yandex.tellavik.gui.night_theme", false);
        if (isNightMode) {
            setTheme(R.style.YSKTheme_RecognizerActivity_Night);
        }
        String language, model, customGrammar, oauthToken, uniproxyUrl;
        final SpeechOptions settings = SpeechOptions.DefaultsHolder.INSTANCE;
        // Stored in the shared settings, where ScreenUtils.getPanelHeight uses it to choose a
        // panel ratio of 0.3 instead of 0.5.
        final boolean isTablet = getResources().getBoolean(R.bool.ysk_is_tablet);
        settings.isTablet = isTablet;
        // With no language extra, a tag is built from the current locale, such as "ru" and "RU"
        // giving "ru-RU". In both branches settings.language changes only when the resulting
        // Language reports a non-empty value; otherwise the earlier default stays.
        if (TextUtils.isEmpty(intent.getStringExtra("ru.yandex.tellavik.gui.language"))) {
            final Locale currentLocale = getResources().getConfiguration().locale;
            final Language defaultLanguage = new Language(
                    currentLocale.getLanguage() + "-" + currentLocale.getCountry()
            );
            if (!TextUtils.isEmpty(defaultLanguage.getValue())) {
                settings.language = defaultLanguage;
            }
        } else {
            language = intent.getStringExtra("ru.yandex.tellavik.gui.language");
            final Language defaultLanguage = new Language(language);
            if (!TextUtils.isEmpty(defaultLanguage.getValue())) {
                settings.language = defaultLanguage;
            }
        }

        model = intent.getStringExtra("ru.yandex.tellavik.gui.model");
        final OnlineModel defaultModel = new OnlineModel(model);
        // The model is replaced only when the name is non-empty, the same rule the language
        // follows.
        if (!TextUtils.isEmpty(defaultModel.getName())) {
            settings.model = defaultModel;
        }
        // Hypotheses, partial results and punctuation default to on when the extra is missing.
        // Capitalization and biometry default to off.
        settings.showHypotheses = intent.getBooleanExtra("ru.yandex.tellavik.gui.show_hypotheses", true);
        settings.showPartialResults = intent.getBooleanExtra("ru.yandex.tellavik.gui.show_partial_results", true);
        settings.retryActivationModel = intent.getStringExtra("ru.yandex.tellavik.gui.retry_activation_model");
        settings.enableCapitalization = intent.getBooleanExtra("ru.yandex.tellavik.gui.enable_capitalization", false);
        settings.enablePunctuation = intent.getBooleanExtra("ru.yandex.tellavik.gui.enable_punctuation", true);
        settings.requestBiometry = intent.getBooleanExtra("ru.yandex.tellavik.gui.request_biometry", false);

        customGrammar = intent.getStringExtra("ru.yandex.tellavik.gui.custom_grammar");
        // A missing grammar becomes an empty string, so RecognizerFragment falls back to the model
        // instead of a custom grammar.
        if (customGrammar == null) {
            settings.customGrammar = "";
        } else {
            settings.customGrammar = customGrammar;
        }

        // The integer mode defaults to 0 when the extra is missing. RecognizerFragment compares
        // the result with ENHANCED to decide whether to add echo cancellation.
        settings.audioProcessingMode = new AudioProcessingMode(
                intent.getIntExtra("ru.yandex.tellavik.gui.audio_processing_mode", 0));
        settings.allowPlatformRecognizer = intent.getBooleanExtra("ru.yandex.tellavik.gui.allow_platform_recognizer", false);

        settings.enableMusicRecognition = intent.getBooleanExtra("ru.yandex.tellavik.gui.enable_music_recognition", false);
        settings.recognizeMusicOnly = intent.getBooleanExtra("ru.yandex.tellavik.gui.recognize_music_only", false);

        oauthToken = intent.getStringExtra("ru.yandex.tellavik.gui.oauthtoken");
        if (oauthToken == null) {
            settings.oauthToken = "";
        } else {
            settings.oauthToken = oauthToken;
        }

        uniproxyUrl = intent.getStringExtra("ru.yandex.tellavik.gui.uniproxyurl");
        // A missing server URL falls back to the built-in default endpoint.
        if (uniproxyUrl == null) {
            settings.uniproxyUrl = "wss://uniproxy.alice.yandex.net/uni.ws";
        } else {
            settings.uniproxyUrl = uniproxyUrl;
        }

        EventLoggerProvider.getEventLogger().reportEvent("ysk_gui_create");

        embeddedModelPath = intent.getStringExtra("ru.yandex.tellavik.gui.embedded_model_path");

        // Built last so that it sees the settings already filled in above.
        controller = new RecognizerDialog(this, new DialogHost() {});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final SoundPlayer player = SoundPlayer.Holder.instance;
        // Posts a PlaybackCanceller for the shared sound player onto the handler the player
        // creates, rather than running it directly from onDestroy.
        player.createMainHandler().post(new PlaybackCanceller(player));
        EventLoggerProvider.getEventLogger().reportEvent("ysk_gui_destroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends recognition as a cancellation. When an error screen is showing,
        // that error is reported instead.
        finishWithCancel();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // With the permission granted the dialog shows at once. Otherwise, on Android M and later
        // the permission is requested with code 100. Below M, where runtime requests are not
        // available, the activity ends with the permission error.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {
            controller.show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            } else {
                finishWithPermissionError();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 100 matches the request made in onPostResume, and any other code goes to the
        // superclass.
        if (requestCode == 100) {
            // Only a single result that is granted counts as success.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                controller.show();
            } else {
                // When the platform says no rationale should be shown after a denial, the user has
                // refused for good, and error 102 is reported. Otherwise error 4 is reported
                // through finishWithPermissionError.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    finishWithError(new ru.yandex.tellavik.Error(102,
                            "Record audio permission were not granted. And won't."));
                } else {
                    finishWithPermissionError();
                }
                // Finishes the activity directly, in addition to the controller dismissal done
                // inside finishWithError.
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        EventLoggerProvider.getEventLogger().reportEvent("ysk_gui_go_to_background");
    }

    /**
     * Reports error code 4 through finishWithError, so it has that method's result and dismissal
     * behavior.
     */
    public void finishWithPermissionError() {
        finishWithError(new ru.yandex.tellavik.Error(4,
                "Record audio permission were not granted."));
    }

    /**
     * A visible error fragment that carries an error in its arguments under ERROR_BUNDLE_KEY turns
     * the cancel into that error's result. Without such an error, cancelling continues below.
     */
    public void finishWithCancel() {
        SKLog.logMethod();
        final ErrorFragment2 errorFragment = (ErrorFragment2) getSupportFragmentManager().findFragmentByTag(ErrorFragment2.TAG);
        if (errorFragment != null && errorFragment.isVisible()) {
            final Bundle arguments = errorFragment.getArguments();
            final ru.yandex.tellavik.Error error;
            if (arguments != null) {
                error = (ru.yandex.tellavik.Error) arguments.getSerializable("ERROR_BUNDLE_KEY");
            } else {
                error = null;
            }
            if (error != null) {
                finishWithError(error);
                return;
            }
        }
        final RecognizerFragment speakFragment = (RecognizerFragment)
                getSupportFragmentManager().findFragmentByTag(BaseSpeakFragment.TAG);
        if (speakFragment != null && speakFragment.isVisible()) {
            SKLog.logMethod();
            // The recognizer is destroyed and its reference cleared before the finishing check, so
            // it is released even when the activity is already closing. Clearing it also stops a
            // second cancel, such as onPause after back, from destroying it twice.
            if (speakFragment.recognizer != null) {
                SKLog.d("currentRecognizer != null");
                speakFragment.recognizer.destroy();
                speakFragment.recognizer = null;
            }
        }
        final boolean finishing = isFinishing();
        SKLog.d("finishWithCancel: isFinishing(): " + finishing);
        if (finishing) {
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("ru.yandex.tellavik.gui.language", SpeechOptions.DefaultsHolder.INSTANCE.language.getValue());
        // RESULT_CANCELED carries only the language, and then the controller is dismissed.
        setResult(Activity.RESULT_CANCELED, intent);
        this.controller.dismiss();
    }
}
