/*
 * Sends a YandexMetrica user profile carrying the platform string and the installer package from
 * InstallerSource, plus the user's full name when it is known.
 */
package app.reporting;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import app.android.layout.ResponseUtilsKt;
import app.error.InstallerSource;

import org.jetbrains.annotations.NotNull;

import user.UserProfile2;

public final class UserProfileReporterImpl implements UserProfileReporter {
    @NotNull
    public final String platform;
    public final InstallerSource installationSourceProvider;

    public UserProfileReporterImpl(@NotNull String platform, InstallerSource installationSourceProvider) {
        this.platform = platform;
        this.installationSourceProvider = installationSourceProvider;
    }

    @Override
    public void reportProfile(final UserProfile2 user) {
        // deviceOs and installationSource are set on every call, so they are sent even when the
        // user is null.
        UserProfile.Builder customString = UserProfile.newBuilder().apply(Attribute.customString("deviceOs").withValue(this.platform)).apply(Attribute.customString("installationSource").withValue(this.installationSourceProvider.getInstallerPackage()));
        String formatTitle = user == null ? null : ResponseUtilsKt.getFullName(user);
        // The name attribute is added only when a user is present and getFullName returns a value;
        // otherwise the profile is sent without one.
        if (formatTitle != null) {
            customString.apply(Attribute.name().withValue(formatTitle));
        }
        YandexMetrica.reportUserProfile(customString.build());
    }
}
