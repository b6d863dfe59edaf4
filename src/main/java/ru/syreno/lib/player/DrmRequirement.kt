/*
 * DRM levels a stream may require, each read from its JSON name by Gson.
 */
package ru.syreno.lib.player

import com.google.gson.annotations.SerializedName

public enum class DrmRequirement {

    @SerializedName("DRM_NOT_REQUIRED") DRM_NOT_REQUIRED,
    @SerializedName("DRM_REQUIRED_WITH_FALLBACK") DRM_REQUIRED_WITH_FALLBACK,
    @SerializedName("DRM_REQUIRED") DRM_REQUIRED;

    internal companion object {
        /**
         * When no level is given, the default is the strictest one.
         */
        @JvmField val DEFAULT = DRM_REQUIRED
    }
}
