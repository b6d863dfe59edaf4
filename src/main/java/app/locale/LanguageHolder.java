package app.locale;

import com.yandex.music.sdk.utils.locale.SupportedLanguage;

/**
 * Backing store for the current SupportedLanguage (field `language` is `volatile`).
 */
public final class LanguageHolder {

    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    public static volatile SupportedLanguage language;
}
