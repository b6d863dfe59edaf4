/*
 * Wraps DRM loading failures as IOExceptions, using the given message or else the cause's text.
 */
package ru.yandex.video.player.drm

import java.io.IOException

sealed class DrmLoadException(cause: Throwable, message: String? = null) :
    IOException(message ?: cause.toString(), cause) {

    class ErrorDiagnostic(val isFatal: Boolean, val error: String, cause: Throwable) :
        DrmLoadException(cause, "isFatal: $isFatal, error: $error")

    class ErrorProvisionRequestException(cause: Throwable) : DrmLoadException(cause)
}
