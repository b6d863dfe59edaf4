/*
 * Reports the package name of the app that installed this one, asking PackageManager about the
 * current package.
 */
package app.error;

import android.content.Context;

public final class InstallerPackageProvider implements InstallerSource {
    public final Context context;

    public InstallerPackageProvider(Context context2) {
        this.context = context2;
    }

    @Override
    public String getInstallerPackage() {
        String installerPackageName = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
        // A null answer becomes the empty string, so callers never receive null.
        return installerPackageName == null ? "" : installerPackageName;
    }
}
