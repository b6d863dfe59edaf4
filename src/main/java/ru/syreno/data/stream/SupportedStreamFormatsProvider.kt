/*
 * Builds the JSON text [{"dash": [...]}], which lists DASH tags for each DRM scheme that
 * DrmSupport reports as supported, followed by "clear".
 */
package ru.syreno.data.stream

import app.drm.DrmSupport
import ru.syreno.data.model.DrmType

class SupportedStreamFormatsProvider(
    private val drmSupportedProvider: DrmSupport
) : () -> String {

    override fun invoke(): String = buildString {
        append("[")

        append("{")

        append("\"dash\": ")

        // Tags follow DrmType declaration order and are quoted without escaping; with no supported
        // scheme the list is just ["clear"].
        append(
            DrmType.values().asSequence()
                .filter { drmSupportedProvider.isSchemeSupported(it.drmUuid) }
                .map { it.tag }
                .plus("clear")
                .joinToString(", ", prefix = "[", postfix = "]") { "\"$it\"" }
        )

        append("}")

        append("]")
    }
}
