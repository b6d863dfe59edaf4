/*
 * Supplies account and device identifiers. The primary value is the account uid as text, and the
 * fallback is the metrics SDK UUID for the context. The label is an auth token fetched for the
 * current uid.
 */
package app.di5;

import android.content.Context;

import app.config2.UrlProvider;
import app.passport.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.api.PassportUid;

public final class UserIdentifierProvider implements UrlProvider {
    public final AccountRepository accountRepository;
    public final Context context;

    public UserIdentifierProvider(AccountRepository accountRepository, Context context) {
        this.accountRepository = accountRepository;
        this.context = context;
    }

    @Override
    public String getPrimaryUrl() {
        PassportUid uid = this.accountRepository.getUid();
        // Yields null when the repository has no uid.
        return uid == null ? null : uid.toString();
    }

    @Override
    public String getFallbackUrl() {
        return YandexMetricaInternal.getUuid(this.context);
    }

    @Override
    public String getLabel() {
        AccountRepository repository = this.accountRepository;
        PassportUid uid = repository.getUid();
        // Throws when there is no uid, so the label may only be requested while the repository
        // holds one.
        Intrinsics.checkNotNull(uid);
        return repository.fetchAuthToken(uid);
    }
}
