package ru.yandex.video.ott.data.repository.impl

import ru.yandex.video.ott.data.net.LicenseCheckerApi
import ru.yandex.video.ott.data.repository.LicenseCheckerRepository

/**
 * The license checker over the license service's API.
 */
class LicenseCheckerRepositoryImpl(val licenseCheckerApi: LicenseCheckerApi) : LicenseCheckerRepository
