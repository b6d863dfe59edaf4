/*
 * Holds a lazily built Retrofit client for the unified playback server. Its base URL and HTTP
 * client come from the network config, and a JSON converter factory gets one request converter
 * plus parsers for the queue DTOs.
 */
package com.yandex.music.shared.unified.playback.remote

import app.queue3.CreateQueueBodyConverter
import app.queue3.CreateQueueBodyDto
import app.queue3.CreatedQueueDto
import app.queue3.CreatedQueueDtoParser
import app.queue3.QueueDto
import app.queue3.QueueDtoParser
import app.queue3.QueueListDto
import app.queue3.QueueListDtoParser
import app.queue3.UpdateQueueDto
import app.queue3.UpdateQueueDtoParser
import app.unified.playback.UnifiedPlaybackFeature
import app.json2.JsonConverterFactory
import app.json2.JsonRequestConverter
import retrofit2.Retrofit

internal class UnifiedPlaybackApiProvider(private val config: UnifiedPlaybackFeature.Config.Network) {
    /**
     * Kotlin lazy is synchronized by default, so the builder runs once on first access and every
     * later read shares that instance.
     */
    @JvmField
    val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(config.okHttpClient)
            .addConverterFactory(JsonConverterFactory().apply {
                addRequestConverter(CreateQueueBodyDto::class.java, JsonRequestConverter(CreateQueueBodyConverter()))
                addParser(CreatedQueueDto::class.java, CreatedQueueDtoParser())
                addParser(QueueDto::class.java, QueueDtoParser())
                addParser(UpdateQueueDto::class.java, UpdateQueueDtoParser())
                addParser(QueueListDto::class.java, QueueListDtoParser())
            })
            .build()
    }
}
