/*
 * Holds a fixed auth token and Yandex uid for the video player's account interface; both are set
 * once in the constructor and never change.
 */
package app.player.wiring;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.config.AccountProvider;

public final class AccountCredentials implements AccountProvider {
    public final String authToken;
    public final String yandexUid;

    public AccountCredentials(String authToken, String yandexUid) {
        // Only the uid is checked, so a null uid fails at construction, while a null auth token is
        // stored and returned as is.
        Intrinsics.checkNotNullParameter(yandexUid, "yandexUid");
        this.authToken = authToken;
        this.yandexUid = yandexUid;
    }

    @Override // ru.yandex.video.config.AccountProvider
    public String getAuthToken() {
        return this.authToken;
    }

    @Override // ru.yandex.video.config.AccountProvider
    public String getYandexUid() {
        return this.yandexUid;
    }
}
