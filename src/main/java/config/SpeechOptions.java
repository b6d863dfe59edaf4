/*
 * Holds speech recognition settings as public mutable fields, each starting from its initializer:
 * the RUSSIAN language, the DIALOG model, auto-punctuation, enablePunctuation, hypotheses,
 * partial-result display and sounds on, other flags off, empty strings for keys, tokens and URLs,
 * and null for customUrl and retryActivationModel. The constructor reads nothing from its Builder,
 * so every instance, including the shared default one, starts with exactly these values.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.OnlineModel;
import ru.yandex.tellavik.AudioProcessingMode;

public final class SpeechOptions
{

    @NonNull
    public Language language = Language.RUSSIAN;
    @NonNull
    public OnlineModel model = OnlineModel.DIALOG;
    public boolean vadEnabled;
    public boolean autoPunctuate = true;
    public boolean forceHttps;
    public boolean profanityFilter;
    public boolean punctuation;
    public boolean partialResults;
    public boolean muted;
    public boolean logEnabled;
    public boolean metricsEnabled;
    public boolean offlineMode;
    public String apiKey = "";
    @Nullable
    public String customUrl;
    public String sessionId = "";
    public String sessionToken = "";
    public boolean isTablet;
    public boolean showHypotheses = true;
    public boolean showPartialResults = true;
    public boolean soundsEnabled = true;
    public boolean requestBiometry;
    public boolean enableMusicRecognition;
    public boolean recognizeMusicOnly;
    public boolean allowPlatformRecognizer;
    public boolean enablePunctuation = true;
    public boolean enableCapitalization;
    @NonNull
    public AudioProcessingMode audioProcessingMode = AudioProcessingMode.DEFAULT;
    @Nullable
    public String retryActivationModel;
    public String customGrammar = "";
    public String oauthToken = "";
    public String uniproxyUrl = "";

    public SpeechOptions(final Builder builder) {}

    public static final class Builder {
    }

    /**
     * Holds the shared instance with default options.
     */
    public static final class DefaultsHolder {
        /**
         * Built with a null builder, which the constructor never reads; its fields are public and
         * non-final, so a change made through INSTANCE is seen by every user of it.
         */
        public static final SpeechOptions INSTANCE = new SpeechOptions(null);
    }

}
