package app.music.sdk;

import app.music.content.MusicSdkConnector;

/**
 * The music SDK's client over the connector that configures it (DelegatingProvider case 2).
 */
public final class MusicSdkClient {
    public final MusicSdkConnector configurator;

    public MusicSdkClient(MusicSdkConnector configurator) {
        this.configurator = configurator;
    }
}
