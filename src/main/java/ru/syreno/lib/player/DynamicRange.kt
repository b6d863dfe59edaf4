/*
 * Dynamic-range formats, each read from its JSON name by Gson. isHdr is true only for HDR10,
 * HDR10Plus, DV and HLG.
 */
package ru.syreno.lib.player

import com.google.gson.annotations.SerializedName

public enum class DynamicRange(public val isHdr: Boolean) {
    @SerializedName("SDR") SDR(false),
    @SerializedName("HDR10") HDR10(true),
    @SerializedName("HDR10Plus") HDR10Plus(true),
    @SerializedName("DV") DV(true),
    @SerializedName("HLG") HLG(true),
    @SerializedName("UNKNOWN") UNKNOWN(false)
}
