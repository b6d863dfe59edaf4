package ru.yandex.video.ott.data.net

import ru.yandex.video.ott.data.exception.ForbiddenByLicenseException
import java.util.concurrent.Future

/**
 * Asks whether the content may be played; a refusal surfaces as ForbiddenByLicenseException.
 */
interface LicenseCheckerApi {
    @Throws(ForbiddenByLicenseException::class)
    fun checkLicense(contentId: String): Future<Unit>
}
