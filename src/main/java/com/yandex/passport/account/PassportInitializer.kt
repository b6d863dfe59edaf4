package com.yandex.passport.account

import android.content.Context
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.api.PassportProperties

/**
 * Keeps what the SDK was initialized with for the API objects created later.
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
    }

    @JvmStatic
    fun setupReporter(context: Context, reporter: IReporterInternal) {
        this.reporter = reporter
    }
}
