/*
 * Lists the dynamic-range formats that Gson maps from their JSON names, each with a flag saying
 * whether it counts as HDR.
 */
package ru.syreno.data.model.stream

import com.google.gson.annotations.SerializedName as b_2
import ru.yandex.video.data.dto.Default as UnknownFailover

/**
 * isHdr is true for HDR10, HDR10Plus, DV and HLG, and false for SDR and UNKNOWN.
 */
enum class DynamicRange(val isHdr: Boolean) {
    @b_2(value = "SDR")
    SDR(false),

    @b_2(value = "HDR10")
    HDR10(true),

    @b_2(value = "HDR10Plus")
    HDR10Plus(true),

    @b_2(value = "DV")
    DV(true),

    @b_2(value = "HLG")
    HLG(true),

    /**
     * UNKNOWN is the only constant carrying the imported Default annotation.
     */
    @UnknownFailover
    @b_2(value = "UNKNOWN")
    UNKNOWN(false)
}
