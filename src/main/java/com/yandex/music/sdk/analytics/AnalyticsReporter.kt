/*
 * Wraps one lazily obtained internal reporter and sends errors and events through it. The first
 * read of reporter activates the shared reporter once per process, guarded by the companion flag,
 * then fetches it by the same key. reportEvent2 adds fixed SDK type, build and version attributes
 * to every event. sendEvent builds attributes with an AttributesBuilder block and passes them to
 * reportEvent2.
 */
package com.yandex.music.sdk.analytics

import android.content.Context
import analytics.AppMetricaConfig
import com.yandex.metrica.IReporterInternal
import com.yandex.metrica.ReporterInternalConfig
import com.yandex.metrica.YandexMetricaInternal
import java.util.concurrent.atomic.AtomicBoolean

internal class AnalyticsReporter(context: Context) {

    private val reporterLazy = lazy {
        val appContext = context.applicationContext
        // compareAndSet lets only the first instance in the process activate; later instances skip
        // straight to getReporter.
        if (activated.compareAndSet(false, true)) {
            YandexMetricaInternal.activateReporter(
                appContext,
                ReporterInternalConfig
                    .newBuilder("<APPMETRICA_API_KEY>")
                    .withAppEnvironmentValue("MusicSdkVersion", "1.10.6")
                    .withSessionTimeout(AppMetricaConfig.TEN_MINUTES_IN_SECONDS)
                    .build()
            )
        }
        YandexMetricaInternal.getReporter(appContext, "<APPMETRICA_API_KEY>")
    }

    val reporter: IReporterInternal
        get() = reporterLazy.value

    fun reportError2(
        event: String,
        throwable: Throwable?,
    ) {
        reporter.reportError(event, throwable)
    }

    fun reportEvent2(
        name: String,
        attributes: Map<String, Any?>?,
    ) {
        // A null map becomes empty, and the caller's map is copied, not changed; a caller key such
        // as music_sdk_type is overwritten with release.
        val finalAttributes = attributes.orEmpty().toMutableMap().apply {
            put("music_sdk_type", "release")
            put("music_sdk_build", 11006)
            put("music_sdk_version", "1.10.6")
        }

        if (finalAttributes.isEmpty()) {
            reporter.reportEvent(name)
        } else {
            reporter.reportEvent(name, finalAttributes)
        }
    }

    fun sendEvent(
        name: String,
        block: AttributesBuilder.() -> Unit,
    ) {
        // If the block puts nothing, attributes is null, so only the three SDK keys are sent.
        reportEvent2(name, AttributesBuilder().apply(block).attributes)
    }

    companion object {
        // The shared reporter is activated only once per process.
        private val activated = AtomicBoolean()
    }
}
