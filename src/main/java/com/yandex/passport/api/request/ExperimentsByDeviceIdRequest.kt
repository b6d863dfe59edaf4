/*
 * Fills a query-parameter request for experiments by device. It passes the device id and the test
 * ids string, then any extra parameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class ExperimentsByDeviceIdRequest(
    private val deviceId: String,
    private val testIds: String,
    private val extraParams: Map<String, String>
) : Function1<RequestBuilder, Unit> {

    override fun invoke(block: RequestBuilder) {
        block.addPath("/1/bundle/experiments/by_device_id/")
        block.addQueryParameter("device_id", deviceId)
        block.addQueryParameter("test_ids", testIds)
        // Extra parameters are added last, after device_id and test_ids have already been set.
        block.addQueryParameters(extraParams)
    }
}
