/*
 * Shows an error screen. It picks a message for the error passed in its arguments, logs an
 * analytics screen name for that error, and offers a retry that switches the content back to
 * BaseSpeakFragment. When a custom URL is configured, a PhraseSpotter runs while the screen is
 * visible: it is prepared in onCreateView, started in onResume, stopped in onPause and released in
 * onDestroyView. A spotted phrase performs the same switch as retry.
 */
package ru.yandex.tellavik.gui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import config.SpeechOptions;
import ru.syreno.zeasn.tv.R;
import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.PhraseSpotter;
import ru.yandex.tellavik.PhraseSpotterListener;
import ru.yandex.tellavik.SoundFormat;
import ru.yandex.tellavik.internal.SKLog;
import ru.yandex.tellavik.util.SoundPlayer;

public final class ErrorFragment2 extends Fragment {

    public static final String TAG = ErrorFragment2.class.getCanonicalName();

    /**
     * Codes 7 and 8 share one text. For any other code, SparseIntArray.get returns 0, which
     * onCreateView treats as no match.
     */
    public final SparseIntArray errorMessages;
    @Nullable public PhraseSpotter recognizer;

    public boolean retryEnabled;

    public ErrorFragment2() {
        errorMessages = new SparseIntArray() {{
            put(7, R.string.ysk_gui_connection_error);
            put(8, R.string.ysk_gui_connection_error);
            put(9, R.string.ysk_gui_no_voice_detected);
            put(4, R.string.ysk_gui_cant_use_microphone);
        }};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.ysk_fragment_error, container, false);
        final TextView errorText = rootView.findViewById(R.id.error_text);

        Error error = null;
        int messageResId = 0;

        final Bundle arguments = getArguments();
        if (arguments != null) {
            error = (Error) arguments.getSerializable("ERROR_BUNDLE_KEY");
        }

        if (error != null) {
            // While offline mode is on, code 8 shows the music message instead of its table entry.
            if (error.getCode() == 8 && SpeechOptions.DefaultsHolder.INSTANCE.offlineMode) {
                messageResId = R.string.ysk_gui_music_error;
            } else {
                messageResId = errorMessages.get(error.getCode());
            }
        }
        // The message comes from the table lookup, then from an explicit message id in the
        // arguments (getInt gives 0 when the key is absent), then from the default text. For
        // example, code 5 with no message id ends at ysk_gui_default_error.
        if (messageResId == 0) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                messageResId = bundle.getInt("MESSAGE_STRING_ID_BUNDLE_KEY");
            }
        }
        if (messageResId == 0) {
            messageResId = R.string.ysk_gui_default_error;
        }

        errorText.setText(getString(messageResId));

        final String customUrl = SpeechOptions.DefaultsHolder.INSTANCE.customUrl;
        if (customUrl != null) {
            final PhraseSpotterListener listener = new PhraseSpotterListener() {
                @Override
                public void onStarted(@NonNull PhraseSpotter recognizer) {
                }

                @Override
                public void onError(@NonNull PhraseSpotter recognizer, @NonNull Error error) {
                    SKLog.logMethod(error.toString());
                    handleMusicRecognitionError();
                }

                @Override
                public void onPhraseSpotted(@NonNull PhraseSpotter recognizer, @NonNull String phrase, int confidence) {
                    SKLog.logMethod(phrase, confidence);
                    FragmentSwitcher.replaceFragment(getActivity(), BaseSpeakFragment.newInstance(true), BaseSpeakFragment.TAG);
                }
            };
            // Prepared here, but start waits for onResume and the audio permission check.
            recognizer = new PhraseSpotter(customUrl, Language.RUSSIAN.getValue(), null, listener, null, SoundFormat.OPUS, 24000, 0, 0L, 0L, false, false);
            recognizer.prepare();
        }

        if (error != null) {
            final HashMap<String, Object> data = new HashMap<>();
            data.put("text", error.getMessage());

            // The screen name depends only on the code, so code 8 logs the connection-error name
            // even when the offline text was shown. Unlisted codes keep the unknown name.
            String screenName = "ysk_gui_unknown_error";
            switch (error.getCode()) {
                case 4: screenName = "ysk_gui_cant_use_microphone"; break;
                case 7:
                case 8: screenName = "ysk_gui_connection_error"; break;
                case 9: screenName = "ysk_gui_no_voice_detected"; break;
            }
            EventLoggerProvider.getEventLogger().setAndLogScreenName(screenName, data);
        }

        // One listener serves both the retry text and the activity's bottom panel. Through
        // retryEnabled, only the first click acts until this view is created again.
        final View.OnClickListener retryClickListener = new RetryClickListener(this);
        rootView.findViewById(R.id.retry_text).setOnClickListener(retryClickListener);
        ((RecognizerActivity) getActivity()).controller.bottomPanel.setOnClickListener(retryClickListener);
        retryEnabled = true;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recognizer = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (recognizer != null) {
            recognizer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SpeechOptions.DefaultsHolder.INSTANCE.autoPunctuate) {
            final RecognizerActivity activity = (RecognizerActivity) getActivity();
            SoundPlayer.Holder.instance.play(activity.soundBuffers.extraBuffer);
        }

        EventLoggerProvider.getEventLogger().logUiTimingsEvent("openErrorScreen");

        if (recognizer != null) {
            // Without RECORD_AUDIO the spotter stays prepared but idle, and the screen is still
            // kept on.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                recognizer.start();
            }

            final View view = getView();
            if (view != null) {
                view.setKeepScreenOn(true);
            }
        }
    }

    /**
     * Called from the spotter's onError so that a failed spotter no longer keeps the screen on.
     * getView is null once the view is gone.
     */
    private void handleMusicRecognitionError() {
        final View view = getView();
        if (view != null) {
            view.setKeepScreenOn(false);
        }
    }
}
