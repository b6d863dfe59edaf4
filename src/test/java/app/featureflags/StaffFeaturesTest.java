/*
 * Checks PassportAwareFlagReader, which decides whether sport is on from the sport and
 * sport_for_staff config keys and the signed-in Passport account. setUp builds a config source
 * that answers from the config map and puts it alone in a CompositeConfigProvider. It gives the
 * reader an account repository that reads the uid stored by signedIn in ott_preferences. Each test
 * changes the map and signedIn, then calls invoke.
 */
package app.featureflags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Uid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.PassportProductionEnvironment;
import app.di3.PassportAwareFlagReader;
import app.passport.PassportAccountRepositoryImpl;
import app.passport.PassportFilterFactory;
import app.preferences.PassportUidPreference;
import config2.ConfigKey;
import config2.ConfigSource;
import config3.CompositeConfigProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.config.ConfigValue;

/** Sport as the config turns it on: for everyone, or with the staff flag only for a signed-in staff (team) account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StaffFeaturesTest {
    /**
     * A key missing from this map resolves to null, as if the config had no value for it.
     */
    private final Map<String, Object> config = new HashMap<>();
    private PassportUidPreference signedIn;
    private PassportAwareFlagReader sport;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        signedIn = new PassportUidPreference(context.getSharedPreferences("ott_preferences", Context.MODE_PRIVATE));
        ConfigSource remote = new ConfigSource() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> ConfigValue<T> resolve(ConfigKey<T> key) {
                Object value = config.get(key.getKey());
                // Each value found is returned as coming from Firebase, cast without a check to
                // the key's type.
                return value == null ? null : new ConfigValue<>(ConfigValue.Source.Firebase, (T) value);
            }

            @Override
            public int getPriority() {
                return 1;
            }
        };
        sport = new PassportAwareFlagReader(new CompositeConfigProvider(List.of(remote)),
                new PassportAccountRepositoryImpl(context, PassportProductionEnvironment.INSTANCE, new PassportFilterFactory(), signedIn));
    }

    @Test
    public void theStaffFlagOpensSportOnlyToTeamAccounts() {
        config.put("sport", false);
        config.put("sport_for_staff", true);
        // With sport off and the staff flag on, having no signed-in account still leaves sport
        // off.
        assertFalse(sport.invoke());

        signedIn.setItem(Uid.Companion.getFactory().create(Environment.PRODUCTION, 1L));
        // A PRODUCTION uid is an ordinary account, so the staff flag does not apply.
        assertFalse(sport.invoke());

        signedIn.setItem(Uid.Companion.getFactory().create(Environment.TEAM_PRODUCTION, 2L));
        // A TEAM_PRODUCTION uid counts as staff, so sport turns on.
        assertTrue(sport.invoke());
    }

    @Test
    public void theSportFlagOpensItToEveryone() {
        // sport set to true is enough on its own: sport_for_staff is unset and no one is signed
        // in.
        config.put("sport", true);
        assertTrue(sport.invoke());
    }
}
