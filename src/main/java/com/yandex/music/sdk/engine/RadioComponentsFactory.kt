/*
 * Builds radio client components on each call. It makes a config from the Alice flag and the HTTP
 * language, a network client over the shared OkHttp client, and a radio context on the main
 * dispatcher; the context's instance factory then provides the result.
 */
package com.yandex.music.sdk.engine

import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.shared.radio.domain.RadioContextImpl
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import music.sdk.setup.AppConfig
import radio3.RadioClientComponents
import radio3.RadioNetworkClient
import radio3.RadioSdkConfig

class RadioComponentsFactory(val httpProvider: HttpProvider) : Function0<RadioClientComponents> {
    override fun invoke(): RadioClientComponents {
        val config = RadioSdkConfig(AppConfig.forAlice, httpProvider.httpConfig.language, null, 4)
        val okHttpClient = httpProvider.okHttpClient
        val networkClient = RadioNetworkClient(okHttpClient, null, 2)
        val dispatcher = mainDispatcher
        val radioContext = RadioContextImpl(config, networkClient, dispatcher)
        // A new RadioContextImpl is made on every invocation, and the factory keeps nothing
        // between calls.
        return radioContext.radioInstanceFactory.provide()
    }
}
