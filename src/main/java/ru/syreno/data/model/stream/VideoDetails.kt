/*
 * Builds the set of HDR10, HDR10Plus and DV on first access, then reuses it.
 */
package ru.syreno.data.model.stream

val hdrs: Set<DynamicRange> by lazy { setOf(DynamicRange.HDR10, DynamicRange.HDR10Plus, DynamicRange.DV) }
