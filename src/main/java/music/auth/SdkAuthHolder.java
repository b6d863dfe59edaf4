/*
 * Shares one reporter whose default event name is sdk_auth_manager.
 */
package music.auth;

public final class SdkAuthHolder {
    public static final SdkEventReporter authManager = new SdkEventReporter("sdk_auth_manager");
}
