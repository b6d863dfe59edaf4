/*
 * Supplies the installer package name of the app as a string.
 */
package app.error;

public interface InstallerSource {
    String getInstallerPackage();
}
