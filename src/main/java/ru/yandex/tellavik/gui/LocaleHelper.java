/*
 * Maps the configured language from the SpeechOptions defaults to a java.util.Locale.
 */
package ru.yandex.tellavik.gui;

import androidx.annotation.NonNull;

import java.util.Locale;

import config.SpeechOptions;
import ru.yandex.tellavik.Language;

public final class LocaleHelper {

    @NonNull
    public static Locale getLocale() {
        final Language tellaVikLanguage = SpeechOptions.DefaultsHolder.INSTANCE.language;
        final Locale locale;
        // Russian, Turkish and Ukrainian map to bare language codes, while English maps to
        // Locale.US, which carries a country too. A null configured language throws
        // NullPointerException at this first equals call.
        if (tellaVikLanguage.equals(Language.RUSSIAN)) {
            locale = new Locale("ru");
        } else if (tellaVikLanguage.equals(Language.ENGLISH)) {
            locale = Locale.US;
        } else if (tellaVikLanguage.equals(Language.TURKISH)) {
            locale = new Locale("tr");
        } else if (tellaVikLanguage.equals(Language.UKRAINIAN)) {
            locale = new Locale("uk");
        } else {
            // Any other language falls back to its getValue string, used as the locale's language.
            locale = new Locale(tellaVikLanguage.getValue());
        }

        return locale;
    }
}
