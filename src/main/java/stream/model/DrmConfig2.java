/*
 * Gson-mapped DRM settings for a stream: request parameters, server details and advanced options,
 * with value-style equals, hashCode and toString over the three fields.
 */
package stream.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.ott.data.dto.DrmAdvanced;
import ru.yandex.video.ott.data.dto.DrmRequestParams;
import ru.yandex.video.ott.data.dto.DrmServers;

/**
 * Gson fills all three fields, and any of them may be null when its key is missing.
 */
public final class DrmConfig2 {
    @SerializedName("requestParams")
    private DrmRequestParams requestParams;
    @SerializedName("servers")
    private DrmServers servers;
    @SerializedName("advanced")
    private DrmAdvanced advanced;

    public final DrmAdvanced getAdvanced() {
        return advanced;
    }

    public final DrmRequestParams getRequestParams() {
        return requestParams;
    }

    public final DrmServers getServers() {
        return servers;
    }

    /**
     * Null-tolerant comparison that needs all three parts to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrmConfig2)) return false;
        DrmConfig2 that = (DrmConfig2) o;
        if (!Intrinsics.areEqual(requestParams, that.requestParams)) return false;
        if (!Intrinsics.areEqual(servers, that.servers)) return false;
        if (!Intrinsics.areEqual(advanced, that.advanced)) return false;
        return true;
    }

    /**
     * Every field is null-guarded. With all three null the result is 0: it starts at 0, then 31 ×
     * 0 + 0, then 31 × 0 + 0.
     */
    @Override
    public int hashCode() {
        int result = requestParams == null ? 0 : requestParams.hashCode();
        result = 31 * result + (servers == null ? 0 : servers.hashCode());
        result = 31 * result + (advanced == null ? 0 : advanced.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DrmConfig(requestParams=" + requestParams + ", servers=" + servers + ", advanced=" + advanced + ")";
    }
}
