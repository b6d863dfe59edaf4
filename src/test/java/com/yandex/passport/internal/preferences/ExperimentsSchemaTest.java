/*
 * Checks how experiment values saved as text in shared preferences are read back through the
 * schema: an enum by ordinal, an integer, and a JSON list of strings. Each falls back to its
 * preference's default when the text does not fit. A helper writes one key and builds a fresh
 * schema over fresh storage for every read.
 */
package com.yandex.passport.internal.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.account.Clock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Experiment values stored as text read back as the schema's types, with the default for bad text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExperimentsSchemaTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * commit writes synchronously, so the new storage sees the value; the same preferences file is
     * reused, so each call overwrites the key.
     */
    private ExperimentsSchema schemaWith(String key, String value) {
        SharedPreferences experiments = ExperimentsStorage.getExperimentsPreferences(context);
        experiments.edit().putString(key, value).commit();
        return new ExperimentsSchema(new ExperimentsStorage(new Clock(), experiments, ExperimentsStorage.getTestIdsPreferences(context)));
    }

    @Test
    public void enumIsReadByOrdinalAndFallsBackOutsideIt() {
        assertEquals(SmartLockMode.AS_CHECKBOX, schemaWith("smart_lock_mode", "2").getValue(ExperimentsSchema.SMART_LOCK_MODE));
        // "3" yields the default DISABLED, the same as the unparsable "1x".
        assertEquals(SmartLockMode.DISABLED, schemaWith("smart_lock_mode", "3").getValue(ExperimentsSchema.SMART_LOCK_MODE));
        assertEquals(SmartLockMode.DISABLED, schemaWith("smart_lock_mode", "1x").getValue(ExperimentsSchema.SMART_LOCK_MODE));
    }

    @Test
    public void integerFallsBackOnText() {
        IntegerPreference retries = new IntegerPreference("retries", 5);
        assertEquals(Integer.valueOf(42), schemaWith("retries", "42").getValue(retries));
        // The whole text must be a number: "12a" yields the default 5, not 12.
        assertEquals(Integer.valueOf(5), schemaWith("retries", "12a").getValue(retries));
    }

    @Test
    public void stringListReadsEveryElementAsText() {
        StringListPreference hosts = new StringListPreference("hosts", Collections.singletonList("default"));
        // The number 2 in the array comes back as the text "2".
        assertEquals(Arrays.asList("a", "2", "b"), schemaWith("hosts", "[\"a\",2,\"b\"]").getValue(hosts));
        // An empty array gives an empty list, not the default; only unparsable text gives the
        // default.
        assertEquals(Collections.emptyList(), schemaWith("hosts", "[]").getValue(hosts));
        assertEquals(Collections.singletonList("default"), schemaWith("hosts", "not json").getValue(hosts));
    }
}
