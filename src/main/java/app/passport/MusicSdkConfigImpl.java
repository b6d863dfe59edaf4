/*
 * Immutable value that holds host identity, a key string, feature flags, a queues config, a
 * language code and a connect config, and exposes them through PlaybackState2 getters. The
 * constructor resolves a defaults mask into argument values before it assigns the fields, so the
 * mask is settled at construction and nothing changes afterwards. equals, hashCode and toString
 * cover all nine fields in declaration order, so two instances built from the same values compare
 * equal and hash alike. Several PlaybackState2 getters return fixed values and ignore the fields
 * entirely.
 */
package app.passport;

import java.util.Objects;

import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig;
import app.playback.control.QueuesConfig;
import app.state.PlaybackState2;
import music.query.QueueState;

public final class MusicSdkConfigImpl
    implements PlaybackState2 {

    /**
     * Returned by getTitle; hashCode dereferences it directly, so it must be non-null.
     */
    public final String hostVersion;
    public final String hostName;

    /**
     * Returned by getArtworkUrl, and printed as-is by toString.
     */
    public final String secretKey;
    public final boolean forKinopoisk;
    /**
     * Returned by getStatus; hashCode dereferences it, so it must be non-null.
     */
    public final QueuesConfig queuesConfig;
    public final String forceLanguageCode;
    public final boolean autoFlowEnabled;

    /**
     * Returned by getQueueState; hashCode dereferences it, so it must be non-null.
     */
    public final QueueState connectConfig;
    public final boolean explicitForbiddenByDefault;

    /**
     * Fixed result: no track id, whatever the fields hold.
     */
    @Override
    public String getTrackId() {
        return null;
    }

    @Override
    public boolean isShuffled() {
        return false;
    }

    @Override
    public String getArtworkUrl() {
        return secretKey;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    /**
     * Always reports paused, while isShuffled, isMuted and isLive always report false.
     */
    @Override
    public boolean isPaused() {
        return true;
    }

    @Override
    public String getTitle() {
        return hostVersion;
    }

    @Override
    public String getErrorMessage() {
        return forceLanguageCode;
    }

    @Override
    public QueuesConfig getStatus() {
        return queuesConfig;
    }

    @Override
    public QueueState getQueueState() {
        return connectConfig;
    }

    /**
     * Backed by forKinopoisk; isBuffering and isPrepared below are likewise backed by
     * explicitForbiddenByDefault and autoFlowEnabled.
     */
    @Override
    public boolean isRepeating() {
        return forKinopoisk;
    }

    @Override
    public boolean isBuffering() {
        return explicitForbiddenByDefault;
    }

    @Override
    public boolean isPrepared() {
        return autoFlowEnabled;
    }

    @Override
    public String getSource() {
        return hostName;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public MusicSdkConfigImpl(
        final String hostVersion,
        final String hostName,
        final String secretKey,
        boolean forKinopoisk,
        QueuesConfig queuesConfig,
        String forceLanguageCode,
        boolean autoFlowEnabled,
        QueueState connectConfig,
        boolean explicitForbiddenByDefault,
        final int defaultsMask
    ) {
        // Bits 1, 2 and 4 are never tested, so hostVersion, hostName and secretKey are always
        // taken as passed. Example: mask 40 (8 + 32) sets forKinopoisk to true and
        // forceLanguageCode to "ru", while queuesConfig, autoFlowEnabled, connectConfig and
        // explicitForbiddenByDefault keep their passed values.
        super();
        if ((defaultsMask & 8) != 0) {
            forKinopoisk = true;
        }
        if ((defaultsMask & 16) != 0) {
            // Default queues config, built with both flags true.
            queuesConfig = new QueuesConfig(true, true);
        }
        if ((defaultsMask & 32) != 0) {
            forceLanguageCode = "ru";
        }
        if ((defaultsMask & 64) != 0) {
            autoFlowEnabled = true;
        }
        if ((defaultsMask & 128) != 0) {
            // Default connect config: a redirector over an empty string, logging built with true
            // and false, and default capabilities; each construction that uses bit 128 builds new
            // objects.
            QueueState.Redirector settings = new QueueState.Redirector("");
            HostConnectConfig.Logging options = new HostConnectConfig.Logging(true, false);
            connectConfig = new QueueState(settings, options, new HostConnectConfig.Capabilities());
        }
        if ((defaultsMask & 256) != 0) {
            explicitForbiddenByDefault = true;
        }
        // The parameters were reassigned above, so the fields receive the resolved values rather
        // than the raw arguments.
        this.hostVersion = hostVersion;
        this.hostName = hostName;
        this.secretKey = secretKey;
        this.forKinopoisk = forKinopoisk;
        this.queuesConfig = queuesConfig;
        this.forceLanguageCode = forceLanguageCode;
        this.autoFlowEnabled = autoFlowEnabled;
        this.connectConfig = connectConfig;
        this.explicitForbiddenByDefault = explicitForbiddenByDefault;
    }

    public String toString() {
        final String hostVersion = this.hostVersion;
        final String hostName = this.hostName;
        final String secretKey = this.secretKey;
        final boolean forKinopoisk = this.forKinopoisk;
        final QueuesConfig queuesConfig = this.queuesConfig;
        final String forceLanguageCode = this.forceLanguageCode;
        final boolean autoFlowEnabled = this.autoFlowEnabled;
        final QueueState connectConfig = this.connectConfig;
        final boolean explicitForbiddenByDefault = this.explicitForbiddenByDefault;
        // Prints every field in declaration order, secretKey included, after the label
        // MusicSdkConfigProviderImpl.
        final StringBuilder sb = new StringBuilder("MusicSdkConfigProviderImpl(hostVersion=");
        sb.append(hostVersion);
        sb.append(", hostName=");
        sb.append(hostName);
        sb.append(", secretKey=");
        sb.append(secretKey);
        sb.append(", forKinopoisk=");
        sb.append(forKinopoisk);
        sb.append(", queuesConfig=");
        sb.append(queuesConfig);
        sb.append(", forceLanguageCode=");
        sb.append(forceLanguageCode);
        sb.append(", autoFlowEnabled=");
        sb.append(autoFlowEnabled);
        sb.append(", connectConfig=");
        sb.append(connectConfig);
        sb.append(", explicitForbiddenByDefault=");
        sb.append(explicitForbiddenByDefault);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Folds fields with multiplier 31: each step adds a field's hash and multiplies by 31, and
        // the last boolean is added without multiplying; null strings count as 0, and booleans
        // count as 1 or 0. A null hostVersion, queuesConfig or connectConfig throws
        // NullPointerException here, even though equals accepts nulls.
        int result = this.hostVersion.hashCode() * 31;
        final String hostName = this.hostName;
        result = ((hostName == null ? 0 : hostName.hashCode()) + result) * 31;
        final String secretKey = this.secretKey;
        result = ((secretKey == null ? 0 : secretKey.hashCode()) + result) * 31;
        result = (result + (this.forKinopoisk ? 1 : 0)) * 31;
        result = (this.queuesConfig.hashCode() + result) * 31;
        final String forceLanguageCode = this.forceLanguageCode;
        result = (result + (forceLanguageCode == null ? 0 : forceLanguageCode.hashCode())) * 31;
        result = (result + (this.autoFlowEnabled ? 1 : 0)) * 31;
        result = (this.connectConfig.hashCode() + result) * 31;
        return result + (this.explicitForbiddenByDefault ? 1 : 0);
    }

    public boolean equals(final Object o) {
        // Compares the same fields in the same order as hashCode, using null-tolerant
        // Objects.equals for references, so equal instances hash alike.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicSdkConfigImpl)) {
            return false;
        }
        final MusicSdkConfigImpl obj = (MusicSdkConfigImpl)o;
        if (!Objects.equals(this.hostVersion, obj.hostVersion)) {
            return false;
        }
        if (!Objects.equals(this.hostName, obj.hostName)) {
            return false;
        }
        if (!Objects.equals(this.secretKey, obj.secretKey)) {
            return false;
        }
        if (this.forKinopoisk != obj.forKinopoisk) {
            return false;
        }
        if (!Objects.equals(this.queuesConfig, obj.queuesConfig)) {
            return false;
        }
        if (!Objects.equals(this.forceLanguageCode, obj.forceLanguageCode)) {
            return false;
        }
        if (this.autoFlowEnabled != obj.autoFlowEnabled) {
            return false;
        }
        if (!Objects.equals(this.connectConfig, obj.connectConfig)) {
            return false;
        }
        if (this.explicitForbiddenByDefault != obj.explicitForbiddenByDefault) {
            return false;
        }
        return true;
    }
}
