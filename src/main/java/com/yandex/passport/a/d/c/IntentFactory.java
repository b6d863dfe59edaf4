/*
 * Bundles five already-built collaborators into one holder. The constructor only stores its
 * arguments in final fields, so every reference is fixed for the object's lifetime and is read
 * directly by whoever receives it.
 */
package com.yandex.passport.a.d.c;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.a.d.f.GlobalStorage;
import com.yandex.passport.a.d.f.UserInfoMapper;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.database.ClientConfig;

/**
 * The graph's tracker of the accounts (TrackerFactory): the application's context, the accounts,
 * the account storage, the stash and the tokens' provider.
 */
public class IntentFactory {
    @NonNull
    public final Context context;

    @NonNull
    public final AccountsSource accountsSource;

    @NonNull
    public final ClientConfig clientConfig;

    @NonNull
    public final UserInfoMapper userInfoMapper;

    @NonNull
    public final GlobalStorage globalStorage;

    public IntentFactory(@NonNull Context context,
                         @NonNull AccountsSource accountsSource,
                         @NonNull ClientConfig clientConfig,
                         @NonNull UserInfoMapper userInfoMapper,
                         @NonNull GlobalStorage globalStorage) {
        this.context = context;
        this.accountsSource = accountsSource;
        this.clientConfig = clientConfig;
        this.userInfoMapper = userInfoMapper;
        this.globalStorage = globalStorage;
    }
}
