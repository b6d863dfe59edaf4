/*
 * Carries debug overrides for the payment network layer: an end point, the operator's MCC and MNC,
 * a Retrofit builder hook and a request-header hook. The constructors can set only the end point,
 * so the other four fields stay null. equals, hashCode and toString each cover all five fields,
 * which in practice makes two configs equal exactly when their end points are equal.
 */
package app.payments.config;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.functions.Function1;
import app.functions.Function2;

import okhttp3.Request;

import retrofit2.Retrofit;

import strings.StringBuilderFactory;

public final class DebugNetworkConfig {
    public final EndPointConfig endPoint;
    public final String operatorMcc;
    public final String operatorMnc;
    public final Function1<Retrofit.Builder, Unit> backendOverrider;
    public final Function2<Request.Builder, Request, Unit> customHeaderProvider;

    // Only the end point is taken from the arguments; the other values are always null.
    public DebugNetworkConfig(EndPointConfig endPointConfig, String operatorMcc, String operatorMnc, Function1 backendOverrider, Function2 customHeaderProvider, int mask) {
        // Bit 1 of the mask forces the end point to null. The no-argument constructor passes 31,
        // with that bit set, and gets null; the one-argument form passes 30, with the bit clear,
        // and keeps the given end point.
        endPointConfig = (mask & 1) != 0 ? null : endPointConfig;
        this.endPoint = endPointConfig;
        this.operatorMcc = null;
        this.operatorMnc = null;
        this.backendOverrider = null;
        this.customHeaderProvider = null;
    }

    public DebugNetworkConfig(EndPointConfig endPointConfig) {
        this(endPointConfig, null, null, null, null, 30);
    }

    public DebugNetworkConfig() {
        this(null, null, null, null, null, 31);
    }

    public int hashCode() {
        EndPointConfig endPointConfig = this.endPoint;
        // Folds the five fields in order with a factor of 31, counting each null as 0. With only
        // an end point set, the result is the end point's hash times 31 to the fourth power.
        int hashCode = (endPointConfig == null ? 0 : endPointConfig.hashCode()) * 31;
        String mcc = this.operatorMcc;
        int hashCode2 = (hashCode + (mcc == null ? 0 : mcc.hashCode())) * 31;
        String mnc = this.operatorMnc;
        int hashCode3 = (hashCode2 + (mnc == null ? 0 : mnc.hashCode())) * 31;
        Function1 overrider = this.backendOverrider;
        int hashCode4 = (hashCode3 + (overrider == null ? 0 : overrider.hashCode())) * 31;
        Function2 headerProvider = this.customHeaderProvider;
        return hashCode4 + (headerProvider != null ? headerProvider.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("DebugNetworkConfig(endPoint=");
        sb.append(this.endPoint);
        sb.append(", operatorMcc=");
        sb.append((Object) this.operatorMcc);
        sb.append(", operatorMnc=");
        sb.append((Object) this.operatorMnc);
        sb.append(", backendOverrider=");
        sb.append(this.backendOverrider);
        sb.append(", customHeaderProvider=");
        sb.append(this.customHeaderProvider);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugNetworkConfig)) {
            return false;
        }
        DebugNetworkConfig debugNetworkConfig = (DebugNetworkConfig) obj;
        // Intrinsics.areEqual compares each pair null-safely, so two configs built without an end
        // point are equal.
        return Intrinsics.areEqual(this.endPoint, debugNetworkConfig.endPoint) && Intrinsics.areEqual(this.operatorMcc, debugNetworkConfig.operatorMcc) && Intrinsics.areEqual(this.operatorMnc, debugNetworkConfig.operatorMnc) && Intrinsics.areEqual(this.backendOverrider, debugNetworkConfig.backendOverrider) && Intrinsics.areEqual(this.customHeaderProvider, debugNetworkConfig.customHeaderProvider);
    }
}
