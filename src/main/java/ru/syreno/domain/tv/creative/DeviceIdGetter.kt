/*
 * Function object that reads the possibly null deviceId from MetricaIds.
 */
package ru.syreno.domain.tv.creative

import purchase.MetricaIds

internal object DeviceIdGetter : Function1<MetricaIds, String?> {
    override fun invoke(ids: MetricaIds): String? = ids.deviceId
}
