/*
 * Holds an optional end point and two optional hooks. One hook receives a Retrofit.Builder; the
 * other receives a Request.Builder with its Request. Instances are compared, hashed and printed
 * field by field. The no-argument constructor passes mask 7, which has bit 1 set, so every field
 * of a default instance is null.
 */
package app.config2;

import app.functions.Function1;
import app.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import okhttp3.Request;

import retrofit2.Retrofit;

import strings.StringBuilderFactory;

public final class DebugNetworkConfig {
    public final EndPoint endPoint;
    public final Function1<Retrofit.Builder, Unit> backendOverrider;
    public final Function2<Request.Builder, Request, Unit> customHeaderProvider;

    // Only the end point honours the default mask; the other two values are always null.
    public DebugNetworkConfig(EndPoint endPoint, Function1 backendOverrider, Function2 customHeaderProvider, int mask) {
        // Bit 1 of the mask selects the default. With mask 7, 7 & 1 = 1, so endPoint becomes null;
        // with mask 0 the given end point is kept.
        EndPoint resolvedEndPoint = (mask & 1) != 0 ? null : endPoint;
        this.endPoint = resolvedEndPoint;
        this.backendOverrider = null;
        this.customHeaderProvider = null;
    }

    public DebugNetworkConfig() {
        this(null, null, null, 7);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two default instances compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugNetworkConfig)) {
            return false;
        }
        final DebugNetworkConfig debugNetworkConfig = (DebugNetworkConfig) obj;
        if (!Intrinsics.areEqual(this.endPoint, debugNetworkConfig.endPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backendOverrider, debugNetworkConfig.backendOverrider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customHeaderProvider, debugNetworkConfig.customHeaderProvider)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (h(endPoint) * 31 + h(backendOverrider)) * 31 + h(customHeaderProvider), with 0 for
     * each null field. A default instance therefore hashes to (0 * 31 + 0) * 31 + 0 = 0, which
     * keeps hashing consistent with equals.
     */
    public int hashCode() {
        final EndPoint endPoint = this.endPoint;
        final int n2 = ((endPoint == null) ? 0 : endPoint.hashCode()) * 31;
        final Function1<Retrofit.Builder, Unit> backendOverrider = this.backendOverrider;
        int hashCode;
        if (backendOverrider == null) {
            hashCode = 0;
        } else {
            hashCode = backendOverrider.hashCode();
        }
        final int n3 = (n2 + hashCode) * 31;
        final Function2<Request.Builder, Request, Unit> customHeaderProvider = this.customHeaderProvider;
        int n = 0;
        if (customHeaderProvider != null) {
            n = customHeaderProvider.hashCode();
        }
        return n3 + n;
    }

    /**
     * Prints the three fields in the same order that equals and hashCode read them.
     */
    public String toString() {
        return StringBuilderFactory.create("DebugNetworkConfig(endPoint=").append(this.endPoint)
                .append(", backendOverrider=").append(this.backendOverrider)
                .append(", customHeaderProvider=").append(this.customHeaderProvider).append(')').toString();
    }
}
