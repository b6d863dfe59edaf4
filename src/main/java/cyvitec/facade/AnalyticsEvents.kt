package cyvitec.facade

import com.yandex.media.cyvitec.service.PutCyvitecStateResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the latest response of the state stream in the facade.
 */
internal class AnalyticsEvents(private val facade: CyvitecFacade) : FlowCollector<PutCyvitecStateResponse> {
    override suspend fun emit(value: PutCyvitecStateResponse) {
        facade.responseFlow.value = value
    }
}
