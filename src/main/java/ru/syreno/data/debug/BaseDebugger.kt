/*
 * Reports named debug events through the event reporter, adding the device id and the current
 * local time ahead of the caller's own context pairs.
 */
package ru.syreno.data.debug

import app.debug.EventReporter
import org.joda.time.format.ISODateTimeFormat
import ui.selection.ValueHolder

open class BaseDebugger(private val eventSender: EventReporter, private val deviceIdProvider: ValueHolder<String>) {
    /**
     * An ISO-8601 date-time printer, built on the first sendEvent and then reused.
     */
    private val localTimeFormatter by lazy { ISODateTimeFormat.dateTime() }

    fun sendEvent(key: String, vararg context: Pair<String, Any?>) {
        eventSender.report(
            key,
            "device_id" to deviceIdProvider.item,
            "local_time" to localTimeFormatter.print(System.currentTimeMillis()),
            *context
        )
    }
}
