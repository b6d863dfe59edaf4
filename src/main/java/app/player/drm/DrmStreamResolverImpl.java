/*
 * Decides how a content stream can be played, and returns either a playable stream or the reason
 * it cannot be played. HLS streams play only without DRM. DASH streams play either without DRM or
 * with Widevine through a license proxy, which is built from the stream's DRM config. The two flag
 * suppliers are read on every call, so a change in their values takes effect on the next
 * resolution.
 */
package app.player.drm;

import app.drm.DrmSupport;

import app.player2.PlayerStream;
import app.player2.PlayerStreamResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.lib.player.DrmRequirement;
import ru.syreno.data.model.DrmType;
import ru.syreno.lib.player.domain.models.ContentStreamType;
import ru.syreno.lib.player.domain.models.PlayerStreamFailReason;
import ru.yandex.video.data.StreamType;
import ru.yandex.video.ott.data.dto.DrmAdvanced;
import ru.yandex.video.ott.data.dto.DrmAdvancedWidevine;
import ru.yandex.video.ott.data.dto.DrmConfig;
import ru.yandex.video.ott.data.dto.DrmRequestParams;
import ru.yandex.video.ott.data.dto.DrmServers;

import stream.model.ContentStream2;
import stream.model.DrmConfig2;

public final class DrmStreamResolverImpl implements DrmStreamResolver {

    /**
     * Used only on the DASH path, to check whether the Widevine scheme UUID is supported.
     */
    public final DrmSupport config;
    /**
     * When this returns true, a DRM_REQUIRED requirement is treated as if DRM were not required.
     */
    public final Function0<Boolean> ignoreDrmRequirementFlag;
    /**
     * Only when this returns true does the Widevine provisioning URL reach the proxy config;
     * otherwise that URL stays null.
     */
    public final Function0<Boolean> provisioningUrlFlag;

    public DrmStreamResolverImpl(DrmSupport config, Function0<Boolean> ignoreDrmRequirementFlag, Function0<Boolean> provisioningUrlFlag) {
        Intrinsics.checkNotNullParameter(ignoreDrmRequirementFlag, "ignoreDrmRequirementFlag");
        this.config = config;
        this.ignoreDrmRequirementFlag = ignoreDrmRequirementFlag;
        this.provisioningUrlFlag = provisioningUrlFlag;
    }

    /**
     * Shared helpers, so that each branch of invoke ends by assigning one result value.
     */
    public static final PlayerStreamResult.Failed toFailure(PlayerStreamFailReason reason) {
        Intrinsics.checkNotNullParameter(reason, "<this>");
        return new PlayerStreamResult.Failed(reason);
    }

    public static final PlayerStreamResult.Success toSuccess(PlayerStream stream) {
        return new PlayerStreamResult.Success(stream);
    }

    /**
     * Every branch assigns exactly one Success or Failed, so the returned result is never null.
     */
    @Override
    public PlayerStreamResult invoke(ContentStream2 streamObj, DrmRequirement drmRequirementObj) {
        ContentStream2 stream = (ContentStream2) streamObj;
        DrmRequirement drmRequirement = (DrmRequirement) drmRequirementObj;
        Intrinsics.checkNotNullParameter(stream, "stream");
        Intrinsics.checkNotNullParameter(drmRequirement, "drmRequirement");
        // DRM counts as required only when the requirement is DRM_REQUIRED and the ignore flag is
        // off. For example, DRM_REQUIRED with the flag returning true gives false, so a stream
        // without DRM still plays.
        boolean drmRequired = !this.ignoreDrmRequirementFlag.invoke().booleanValue() && drmRequirement == DrmRequirement.DRM_REQUIRED;
        String streamType = stream.getStreamType();
        PlayerStreamResult result = null;
        // Compares the stream type with the type tags. A null or unmatched stream type falls to
        // the final else, which gives STREAM_TYPE_UNKNOWN.
        if (Intrinsics.areEqual((Object) streamType, (Object) ContentStreamType.HLS.getTag())) {
            if (stream.getDrmType() == null && !drmRequired) {
                // A stream without DRM gets no proxy.
                result = toSuccess(new PlayerStream(StreamType.Hls, (DrmConfig.DrmProxy) null, stream.getUri()));
            } else if (stream.getDrmType() == null) {
                result = toFailure(PlayerStreamFailReason.DRM_REQUIRED);
            } else {
                // Any HLS stream that declares a DRM type is rejected with DRM_TYPE_UNKNOWN,
                // whatever the type or the requirement.
                result = toFailure(PlayerStreamFailReason.DRM_TYPE_UNKNOWN);
            }
        } else if (Intrinsics.areEqual((Object) streamType, (Object) ContentStreamType.DASH.getTag())) {
            if (stream.getDrmType() == null && !drmRequired) {
                result = toSuccess(new PlayerStream(StreamType.Dash, (DrmConfig.DrmProxy) null, stream.getUri()));
            } else if (!Intrinsics.areEqual((Object) stream.getDrmType(), (Object) DrmType.WIDEVINE.getTag())) {
                result = toFailure(PlayerStreamFailReason.DRM_TYPE_UNKNOWN);
            } else if (!this.config.isSchemeSupported(DrmType.WIDEVINE.getDrmUuid())) {
                result = toFailure(PlayerStreamFailReason.DRM_TYPE_UNSUPPORTED);
            } else {
                // The proxy is built only when the DRM config, its proxy URL and its request
                // params are all present. If any of them is null, proxyConfig stays null and the
                // result becomes DRM_CONFIG_INVALID.
                DrmConfig.DrmProxy proxyConfig = null;
                DrmConfig2 drmConfig = stream.getDrmConfig();
                if (drmConfig != null) {
                    DrmServers servers = drmConfig.getServers();
                    String proxyUrl = servers == null ? null : servers.getProxyUrl();
                    if (proxyUrl != null) {
                        DrmRequestParams requestParams = drmConfig.getRequestParams();
                        if (requestParams != null) {
                            String provisioningUrl = null;
                            // The provisioning URL is optional: it is taken only when the flag is
                            // on and both the advanced and Widevine sections exist.
                            if (((Boolean) this.provisioningUrlFlag.invoke()).booleanValue()) {
                                DrmAdvanced advanced = drmConfig.getAdvanced();
                                if (advanced != null) {
                                    DrmAdvancedWidevine widevine = advanced.getWidevine();
                                    if (widevine != null) {
                                        provisioningUrl = widevine.getProvisioningUrl();
                                    }
                                }
                            }
                            // Rebuilds the request params field by field into a new
                            // DrmRequestParams. That object goes into the proxy together with the
                            // proxy URL and the provisioning URL, which may be null.
                            proxyConfig = new DrmConfig.DrmProxy(proxyUrl, provisioningUrl, new DrmRequestParams(requestParams.getProductId(), requestParams.getSessionTimestamp(), requestParams.getSessionId(), requestParams.getServiceName(), requestParams.getContentId(), requestParams.getContentTypeId(), requestParams.getExpirationTimestamp(), requestParams.getMonetizationModel(), requestParams.getPuid(), requestParams.getSignature(), requestParams.getVerificationRequired(), requestParams.getVersion(), requestParams.getWatchSessionId(), requestParams.getPersistent(), requestParams.getStrictPlaybackTtl(), requestParams.getRentalTtl(), requestParams.getStorageTtl(), requestParams.getPlaybackTtl()));
                        }
                    }
                }
                if (proxyConfig == null) {
                    result = null;
                } else {
                    result = toSuccess(new PlayerStream(StreamType.Dash, proxyConfig, stream.getUri()));
                }
                // A missing proxy is turned into DRM_CONFIG_INVALID, so the Widevine branch never
                // returns null either.
                if (result == null) {
                    result = toFailure(PlayerStreamFailReason.DRM_CONFIG_INVALID);
                }
            }
        } else {
            result = toFailure(PlayerStreamFailReason.STREAM_TYPE_UNKNOWN);
        }
        return result;
    }
}
