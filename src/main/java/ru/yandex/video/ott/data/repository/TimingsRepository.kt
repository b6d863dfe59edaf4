package ru.yandex.video.ott.data.repository

/**
 * What the OTT player strategy keeps a content's watch timings in; no file of the tree calls a
 * member of it yet.
 */
interface TimingsRepository
