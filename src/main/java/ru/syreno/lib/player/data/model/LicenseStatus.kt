package ru.syreno.lib.player.data.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the content's license lets it be played, as its manifest gives it.
 */
enum class LicenseStatus {

    @SerializedName("ALLOWED") ALLOWED,
    @SerializedName("FORBIDDEN") FORBIDDEN;

    internal companion object {
        /**
         * Like DrmRequirement's, the default is the strictest value.
         */
        @JvmField val DEFAULT = FORBIDDEN
    }
}
