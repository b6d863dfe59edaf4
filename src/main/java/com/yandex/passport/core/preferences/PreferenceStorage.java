/*
 * Extends ExperimentsStorage without adding fields or methods, so an instance can be passed
 * wherever ExperimentsStorage is expected.
 */
package com.yandex.passport.core.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Clock;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

/**
 * The graph's name (LoginComponentFactory) for the storage of the experiments.
 */
public class PreferenceStorage extends ExperimentsStorage {
    /**
     * The clock and both preference stores go to the super constructor unchanged and in the same
     * order.
     */
    public PreferenceStorage(@NonNull Clock clock, @NonNull SharedPreferences experimentsPrefs, @NonNull SharedPreferences testIdsPrefs) {
        super(clock, experimentsPrefs, testIdsPrefs);
    }
}
