package com.yandex.passport.account

import android.content.Context
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.account.impl.PassportApiImpl
import com.yandex.passport.api.PassportProperties
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.internal.di.component.PassportComponentImpl

/**
 * Keeps what the SDK was initialized with for the API objects created later, and builds the
 * component of the passport process that its screens and services read.
 */
object PassportInitializer {

    @Volatile
    var properties: PassportProperties? = null
        private set

    @Volatile
    var reporter: IReporterInternal? = null
        private set

    @JvmStatic
    fun initialize(context: Context, passportProperties: PassportProperties) {
        properties = passportProperties
        val metrica = reporter ?: PassportApiImpl.createReporter(context).also { reporter = it }
        ComponentProvider.setComponent(
            PassportComponentImpl.builder()
                .setContext(context.applicationContext ?: context)
                .setReporter(metrica)
                .setEnvironment(passportProperties as PassportProperties2)
                .build()
        )
    }

    @JvmStatic
    fun setupReporter(context: Context, reporter: IReporterInternal) {
        this.reporter = reporter
    }
}
