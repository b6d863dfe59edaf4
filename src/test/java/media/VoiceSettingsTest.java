/*
 * The test changes the recognition language held by SpeechOptions' shared defaults instance and
 * reads the locale that LocaleHelper derives from it.
 */
package media;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

import config.SpeechOptions;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.gui.LocaleHelper;

import static org.junit.Assert.assertEquals;

/** Voice input shows its texts in the locale of the language that the options choose. */
public class VoiceSettingsTest {

    @After
    public void restoreLanguage() {
        // The defaults instance is static, so the language is set back to Russian for other tests.
        SpeechOptions.DefaultsHolder.INSTANCE.language = Language.RUSSIAN;
    }

    @Test
    public void localeFollowsTheRecognitionLanguage() {
        assertEquals(new Locale("ru"), LocaleHelper.getLocale());

        SpeechOptions.DefaultsHolder.INSTANCE.language = new Language("en-US");
        // en-US keeps its country and gives Locale.US, while a bare de gives a locale with only a
        // language.
        assertEquals(Locale.US, LocaleHelper.getLocale());

        SpeechOptions.DefaultsHolder.INSTANCE.language = new Language("de");
        assertEquals(new Locale("de"), LocaleHelper.getLocale());
    }
}
