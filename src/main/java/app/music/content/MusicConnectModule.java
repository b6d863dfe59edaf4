package app.music.content;

import ru.syreno.domain.music.MusicConnectNavigatorHelper;

/**
 * Holds the connector and navigator helper passed in; it creates neither.
 */
public final class MusicConnectModule {
    public final MusicSdkConnector connector;
    public final MusicConnectNavigatorHelper navigatorHelper;

    public MusicConnectModule(final MusicSdkConnector connector, final MusicConnectNavigatorHelper navigatorHelper) {
        this.connector = connector;
        this.navigatorHelper = navigatorHelper;
    }
}
