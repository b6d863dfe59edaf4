package com.yandex.passport.a.d.f;

import androidx.annotation.NonNull;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientConfig;

/**
 * The graph's stash of the accounts (TrackerFactory, UserInfoFactory): the account storage, the
 * backend clients and the reporter.
 */
public class UserInfoMapper {
    @NonNull
    public final ClientConfig clientConfig;

    @NonNull
    public final ClientChooser clientChooser;

    @NonNull
    public final EventReporter eventReporter;

    public UserInfoMapper(@NonNull ClientConfig clientConfig,
                          @NonNull ClientChooser clientChooser,
                          @NonNull EventReporter eventReporter) {
        this.clientConfig = clientConfig;
        this.clientChooser = clientChooser;
        this.eventReporter = eventReporter;
    }
}
