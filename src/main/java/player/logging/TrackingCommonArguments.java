/*
 * Holds the parameters shared by tracking events, with value-based equals, hashCode and toString.
 * The fields are compared and hashed in declaration order, and null is tolerated for every field
 * except vsid and appInfo, which hashCode dereferences without a check.
 */
package player.logging;

import strings.StringBuilderFactory;

import content.TextUtils2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.impl.utils.AppInfo;

public final class TrackingCommonArguments {

    /**
     * It must be non-null for hashCode to work, as must appInfo, because both are hashed without a
     * null guard.
     */
    public final String vsid;
    public final AppInfo appInfo;
    public final Object deviceInfo;
    public final String puid;
    public final String slots;
    public final List<Integer> testIds;
    public final Map<String, Object> additionalParameters;
    public final String from;

    public TrackingCommonArguments(
            String vsid,
            AppInfo appInfo,
            Object deviceInfo,
            String puid,
            String slots,
            List<Integer> testIds,
            Map<String, ? extends Object> additionalParameters,
            String from
    ) {
        this.vsid = vsid;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.puid = puid;
        this.slots = slots;
        this.testIds = testIds;
        // This unchecked cast lets the wildcard map be stored as Map<String, Object>. The same map
        // object is kept, so later changes made by the caller show up in equals and hashCode.
        this.additionalParameters = (Map<String, Object>) additionalParameters;
        this.from = from;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackingCommonArguments)) {
            return false;
        } else {
            TrackingCommonArguments that = (TrackingCommonArguments) other;
            if (!Intrinsics.areEqual(this.vsid, that.vsid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appInfo, that.appInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceInfo, that.deviceInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.puid, that.puid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slots, that.slots)) {
                return false;
            } else if (!Intrinsics.areEqual(this.testIds, that.testIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalParameters, that.additionalParameters)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.from, that.from);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running value is multiplied by 31, with null counted
        // as 0. For example, with vsid hashing to 1 and appInfo to 2, the value after the next
        // line is (1*31+2)*31 = 1023. Int overflow wraps silently, which is harmless for hashing.
        int result = this.vsid.hashCode();
        result = (result * 31 + this.appInfo.hashCode()) * 31;
        Object deviceInfoValue = this.deviceInfo;
        // Starts at 0 so that a null from adds nothing to the final sum.
        int fromHash = 0;
        int fieldHash;
        if (deviceInfoValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = deviceInfoValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        String stringValue = this.puid;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.slots;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        List listValue = this.testIds;
        if (listValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = listValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        Map mapValue = this.additionalParameters;
        if (mapValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = mapValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        stringValue = this.from;
        if (stringValue != null) {
            fromHash = stringValue.hashCode();
        }

        // The last field is added without a trailing multiply, which keeps the same chain shape as
        // the earlier fields.
        return result + fromHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("TrackingCommonArguments(vsid=");
        builder.append(this.vsid);
        builder.append(", appInfo=");
        builder.append(this.appInfo);
        builder.append(", deviceInfo=");
        builder.append(this.deviceInfo);
        builder.append(", puid=");
        builder.append(this.puid);
        builder.append(", slots=");
        builder.append(this.slots);
        builder.append(", testIds=");
        builder.append(this.testIds);
        builder.append(", additionalParameters=");
        builder.append(this.additionalParameters);
        builder.append(", from=");
        // The from value and the closing parenthesis are appended through
        // TextUtils2.appendWithSeparator, whose result is the returned string.
        return TextUtils2.appendWithSeparator(builder, this.from, ')');
    }

}
