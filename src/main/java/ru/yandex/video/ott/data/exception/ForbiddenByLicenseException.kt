package ru.yandex.video.ott.data.exception

/**
 * The licence does not allow the content to be played here.
 */
class ForbiddenByLicenseException(message: String? = null) : Exception(message)
