package com.yandex.music.shared.radio.domain

import com.yandex.music.shared.radio.domain.feedback.RadioPlayAudioRecordTracker
import com.yandex.music.shared.radio.domain.playback.RadioInitialSessionStateProviderImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import radio3.RadioClientComponents
import radio3.RadioNetworkClient
import radio3.RadioSdkConfig

/**
 * Joins the radio client's parts for one configuration: the rotor repository runs in a scope on
 * the given dispatcher, and one play-audio tracker is shared by every set of components.
 */
class RadioContextImpl(
    config: RadioSdkConfig,
    networkClient: RadioNetworkClient,
    dispatcher: CoroutineDispatcher,
) {
    private val holder = RadioRepositoryHolder(config, networkClient, CoroutineScope(SupervisorJob() + dispatcher))

    private val tracker = RadioPlayAudioRecordTracker()

    val radioInstanceFactory = InstanceFactory()

    inner class InstanceFactory {
        fun provide() = RadioClientComponents(
            tracker,
            RadioInitialSessionStateProviderImpl(holder.repository),
            RadioComponentsFactoryImpl(holder, tracker),
        )
    }
}
