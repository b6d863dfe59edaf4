/*
 * Fills a builder with the thread name and the message, nested as error → errorName → errorMessage
 * when both are present, otherwise under report.
 */
package com.yandex.music.sdk.analytics

internal class SendLogReportAction(
    private val errorName: String?,
    private val errorMessage: String?,
    private val message: String,
) : (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        builder.put("thread", Thread.currentThread().name)

        if (errorName != null && errorMessage != null) {
            builder.putPath(arrayOf("error", errorName, errorMessage), message)
        } else {
            builder.putPath(arrayOf("report"), message)
        }
    }
}
