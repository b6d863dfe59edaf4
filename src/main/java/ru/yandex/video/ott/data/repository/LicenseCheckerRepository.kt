package ru.yandex.video.ott.data.repository

/**
 * What the OTT player strategy checks a content's license through; no file of the tree calls a
 * member of it yet.
 */
interface LicenseCheckerRepository
