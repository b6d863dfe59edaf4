/*
 * Names the ways loading a manifest can fail and maps each one to string resources for an error
 * screen, with getTitle choosing the heading and getMessage the body. getTitle's when has no else
 * branch and relies on the class being sealed, so a new subclass will not compile until it gets a
 * title there.
 */
package ru.yandex.video.data.exception

import androidx.annotation.StringRes
import ru.syreno.zeasn.tv.R

/**
 * Loading the manifest of a video failed before playback could begin.
 */
sealed class ManifestLoadingException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    class Forbidden(message: String? = null, cause: Throwable? = null) : ManifestLoadingException(message, cause)

    class ForbiddenByLicense(message: String? = null, cause: Throwable? = null) : ManifestLoadingException(message, cause)

    class UserProfileNotCreated(message: String? = null, cause: Throwable? = null) : ManifestLoadingException(message, cause)

    class SupportedStreamsNotFoundError(message: String? = null, cause: Throwable? = null) : ManifestLoadingException(message, cause)
}

@StringRes
fun ManifestLoadingException.getTitle(): Int = when (this) {
    is ManifestLoadingException.Forbidden,
    is ManifestLoadingException.ForbiddenByLicense,
    is ManifestLoadingException.UserProfileNotCreated -> R.string.player_error_forbidden
    is ManifestLoadingException.SupportedStreamsNotFoundError -> R.string.player_error_title
}

/**
 * Only the unsupported-streams case has its own body text; the three access failures share the
 * generic refresh text.
 */
@StringRes
fun ManifestLoadingException.getMessage(): Int = when (this) {
    is ManifestLoadingException.SupportedStreamsNotFoundError -> R.string.player_error_unsupported
    else -> R.string.error_refresh_subtitle
}
