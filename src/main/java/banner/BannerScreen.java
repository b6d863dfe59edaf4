package banner;

import music.auth.SdkEventReporter;

/**
 * Passes the fixed name "banner" to SdkEventReporter and adds nothing else.
 */
public final class BannerScreen extends SdkEventReporter {
    public BannerScreen() {
        super("banner");
    }
}
