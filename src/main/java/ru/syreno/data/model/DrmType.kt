/*
 * Enum pairing each DRM scheme with a string tag and a UUID; UNKNOWN has a null tag, so readers of
 * tag must handle null.
 */
package ru.syreno.data.model

import app.adapter.RuntimeFieldAnnotation

import java.util.UUID

enum class DrmType(
    val tag: String?,
    val drmUuid: UUID
) {
    WIDEVINE(
        "widevine", UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
    ),
    @RuntimeFieldAnnotation
    UNKNOWN(null, UUID(0L, 0L))
}
