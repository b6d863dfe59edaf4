package ru.syreno.domain.player

import api.HttpClientProvider
import com.google.gson.Gson
import ru.yandex.video.ott.data.repository.TimingsRepository
import subscription.ValueHolder

/**
 * The OTT player strategy's watch timings over the API's client, for the active subprofile; the
 * strategy asks it nothing yet.
 */
class TimingsRepositoryImpl(
    private val httpClientProvider: HttpClientProvider,
    private val gson: Gson,
    private val activeUserSubprofileRepository: ValueHolder
) : TimingsRepository
