/*
 * Holds the playback description for one item of content: DRM requirement, license status, session
 * id, stream list, player restriction and concurrency arbiter settings, and a multiplex flag.
 * @SerializedName binds each field to the JSON key of the same name. The only constructor takes no
 * arguments. It sets the DRM requirement and license status to DEFAULT and leaves the other five
 * fields null, so any other values must reach the final fields by reflection, which is how Gson
 * fills an object it creates this way. The getters return the fields as stored. equals, hashCode
 * and toString all take the seven fields in one order.
 */
package app.content4;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.lib.player.DrmRequirement;
import ru.syreno.lib.player.data.model.LicenseStatus;
import ru.yandex.video.ott.data.dto.Ott;

import stream.model.ContentStream2;

public final class ContentManifest {
    @SerializedName("concurrencyArbiterConfig")
    private final Ott.ConcurrencyArbiterConfig concurrencyArbiterConfig;
    @SerializedName("drmRequirement")
    private final DrmRequirement drmRequirement;
    @SerializedName("licenseStatus")
    private final LicenseStatus licenseStatus;
    @SerializedName("multiplex")
    private final Boolean multiplex;
    @SerializedName("playerRestrictionConfig")
    private final Ott.PlayerRestrictionConfig playerRestrictionConfig;
    @SerializedName("sessionId")
    private final String sessionId;
    @SerializedName("streams")
    private final List<ContentStream2> streams;

    public ContentManifest() {
        Objects.requireNonNull(DrmRequirement.Companion);
        // Until deserialization writes a value, DEFAULT stands in for both of these fields.
        // hashCode calls hashCode on them without a null check, so neither field may be null.
        DrmRequirement requirement = DrmRequirement.DEFAULT;
        Objects.requireNonNull(LicenseStatus.Companion);
        LicenseStatus status = LicenseStatus.DEFAULT;
        // These checks fail at construction if either DEFAULT constant were null, so the non-null
        // rule for both fields holds from the start.
        Intrinsics.checkNotNullParameter(requirement, "drmRequirement");
        Intrinsics.checkNotNullParameter(status, "licenseStatus");
        this.drmRequirement = requirement;
        this.licenseStatus = status;
        // A manifest built only by this constructor has null in all five optional fields, so
        // callers of their getters must expect null.
        this.sessionId = null;
        this.streams = null;
        this.playerRestrictionConfig = null;
        this.concurrencyArbiterConfig = null;
        this.multiplex = null;
    }

    public final Ott.ConcurrencyArbiterConfig getConcurrencyArbiterConfig() {
        return this.concurrencyArbiterConfig;
    }

    public final DrmRequirement getDrmRequirement() {
        return this.drmRequirement;
    }

    public final LicenseStatus getLicenseStatus() {
        return this.licenseStatus;
    }

    /**
     * Because the value is a boxed Boolean it can be true, false or null when no value was set.
     * Unboxing the result straight into a boolean throws on null.
     */
    public final Boolean getMultiplex() {
        return this.multiplex;
    }

    public final Ott.PlayerRestrictionConfig getPlayerRestrictionConfig() {
        return this.playerRestrictionConfig;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it also change this manifest's
     * equality and hash.
     */
    public final List<ContentStream2> getStreams() {
        return this.streams;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentManifest)) {
            return false;
        }
        ContentManifest contentManifest = (ContentManifest) obj;
        // drmRequirement and licenseStatus are compared by identity and the other five fields
        // through Intrinsics.areEqual. equals and hashCode must keep covering the same seven fields.
        if (this.drmRequirement != contentManifest.drmRequirement || this.licenseStatus != contentManifest.licenseStatus || !Intrinsics.areEqual(this.sessionId, contentManifest.sessionId) || !Intrinsics.areEqual(this.streams, contentManifest.streams) || !Intrinsics.areEqual(this.playerRestrictionConfig, contentManifest.playerRestrictionConfig) || !Intrinsics.areEqual(this.concurrencyArbiterConfig, contentManifest.concurrencyArbiterConfig) || !Intrinsics.areEqual(this.multiplex, contentManifest.multiplex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is a base-31 polynomial over the fields in equals order, and a null field
        // counts as 0. For example, with only the two defaults set, each later step multiplies by
        // 31 and adds 0. The result is (licenseStatus.hashCode() + 31 * drmRequirement.hashCode())
        // * 31^5, and int overflow wraps silently.
        int hashCode = (this.licenseStatus.hashCode() + (this.drmRequirement.hashCode() * 31)) * 31;
        String str = this.sessionId;
        int multiplexHash = 0;
        int sessionIdHash;
        if (str == null) {
            sessionIdHash = 0;
        } else {
            sessionIdHash = str.hashCode();
        }
        int streamsBase = (hashCode + sessionIdHash) * 31;
        List<ContentStream2> list = this.streams;
        int hashCode2 = (streamsBase + (list == null ? 0 : list.hashCode())) * 31;
        Ott.PlayerRestrictionConfig restrictionConfig = this.playerRestrictionConfig;
        int hashCode3 = (hashCode2 + (restrictionConfig == null ? 0 : restrictionConfig.hashCode())) * 31;
        Ott.ConcurrencyArbiterConfig arbiterConfig = this.concurrencyArbiterConfig;
        int hashCode4 = (hashCode3 + (arbiterConfig == null ? 0 : arbiterConfig.hashCode())) * 31;
        Boolean bool = this.multiplex;
        // A null multiplex leaves multiplexHash at its initial 0, the same value the other null
        // fields contribute.
        if (bool != null) {
            multiplexHash = bool.hashCode();
        }
        return hashCode4 + multiplexHash;
    }

    @Override
    public String toString() {
        // Fields print in the same order hashCode combines them, and StringBuilder.append writes a
        // null field as the text null.
        DrmRequirement drmRequirement = this.drmRequirement;
        LicenseStatus licenseStatus = this.licenseStatus;
        String str = this.sessionId;
        List<ContentStream2> list = this.streams;
        Ott.PlayerRestrictionConfig restrictionConfig = this.playerRestrictionConfig;
        Ott.ConcurrencyArbiterConfig arbiterConfig = this.concurrencyArbiterConfig;
        Boolean bool = this.multiplex;
        StringBuilder sb = new StringBuilder();
        sb.append("ContentManifest(drmRequirement=");
        sb.append(drmRequirement);
        sb.append(", licenseStatus=");
        sb.append(licenseStatus);
        sb.append(", sessionId=");
        sb.append(str);
        sb.append(", streams=");
        sb.append(list);
        sb.append(", playerRestrictionConfig=");
        sb.append(restrictionConfig);
        sb.append(", concurrencyArbiterConfig=");
        sb.append(arbiterConfig);
        sb.append(", multiplex=");
        sb.append(bool);
        sb.append(")");
        return sb.toString();
    }
}
