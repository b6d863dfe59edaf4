/*
 * A lazily built set of HDR ranges; it leaves out HLG, although HLG's isHdr is true.
 */
package ru.syreno.lib.player

internal val hdrs = lazy {
    setOf(
        DynamicRange.HDR10,
        DynamicRange.HDR10Plus,
        DynamicRange.DV
    )
}
