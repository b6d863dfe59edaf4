/*
 * Adds app, device and timing fields to each QoS event's parameter map, attaches a device id
 * asynchronously and hands the result to the uploader. send copies the incoming map, fills in the
 * fixed fields and passes the map through buildRequest. The returned observable is subscribed on
 * the injected scheduler, and each map it emits is wrapped in a QosEvent and passed to
 * qosReporter. sendPairs only converts its pairs and delegates to send.
 */
package ru.syreno.data.monitoring

import app.error.TimeSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.t_2
import org.joda.time.format.ISODateTimeFormat
import purchase.DeviceIdTagsMapper
import purchase.GetDeviceIdInteractor
import qos.QosEvent
import app.monitoring.qos.EventSink
import app.monitoring.qos.Uploader
import tags.DeviceIdTagsConsumer

open class SimpleQosMonitoringReporter(
    private val serviceId: Int,
    private val appVersion: String,
    private val startTimeProvider: TimeSource,
    private val vendor: String,
    private val deviceModel: String,
    private val platform: String,
    private val osVersion: String,
    private val getDeviceIdInteractor: GetDeviceIdInteractor,
    @JvmField val qosReporter: Uploader,
    private val scheduler: Scheduler
) : EventSink {

    private val localTimeFormatter by lazy {
        ISODateTimeFormat.dateTime()
    }

    override fun send(params: Map<String, *>?) {
        @Suppress("UNCHECKED_CAST")
        val data = (params as Map<String, Any>?)?.toMutableMap() ?: mutableMapOf()
        val now = System.currentTimeMillis()
        data["app"] = platform
        data["version"] = appVersion
        data["serviceId"] = serviceId
        data["localTime"] = localTimeFormatter.print(now)
        // Difference between the millisecond clock and startTimeProvider.time; with a start of
        // 1000 and a now of 61000 the value is 60000.
        data["uptime"] = now - startTimeProvider.time
        data["vendor"] = vendor
        data["deviceModel"] = deviceModel
        data["os"] = platform
        data["osVersion"] = osVersion

        // Because of subscribeOn, the device id lookup and the upload run on the scheduler and
        // send returns without waiting; errors go only to the error consumer passed to subscribe.
        buildRequest(data)
            .doOnNext { qosReporter.send(QosEvent(0L, it, 1)) }
            .subscribeOn(scheduler)
            .subscribe(Functions.emptyConsumer(), { error -> xz.a_2.a.e(error) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    override fun sendPairs(vararg params: Pair<String, *>) {
        // An empty vararg becomes null, which send turns into an empty map, so the result matches
        // send(null).
        send(if (params.isEmpty()) null else params.toMap())
    }

    /**
     * Open so that subclasses can replace the enrichment; the per-item callback and the mapper
     * both receive the same tags map that send filled in.
     */
    open fun buildRequest(tags: MutableMap<String, Any>): Observable<Map<String, Any>> {
        @Suppress("UNCHECKED_CAST")
        val deviceIdRequest = (getDeviceIdInteractor() as Observable<String>)
            .doOnNext(DeviceIdTagsConsumer(tags))
        return t_2(deviceIdRequest, DeviceIdTagsMapper(tags))
    }
}
