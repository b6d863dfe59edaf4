package com.yandex.passport.internal.ui.domik;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.preferences.FrozenExperiments;

/**
 * The password step of a sign-in flow, with the experiments frozen for that flow.
 */
public class PasswordFlow {
    @NonNull
    public final FrozenExperiments frozenExperiments;

    public PasswordFlow(@NonNull FrozenExperiments frozenExperiments) {
        this.frozenExperiments = frozenExperiments;
    }
}
