/*
 * Wraps each OkHttp call and reports two kinds of failure through the HttpLogger's reporter.
 * Exceptions thrown while proceeding are reported and then rethrown, and responses with a 5xx
 * status are reported but still returned unchanged. Each report carries the time taken before the
 * call and a time taken after its outcome.
 */
package ru.syreno.domain.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.joda.time.DateTime
import app.reporting.HttpLogger

class ErrorReporterInterceptor(val errorReporter: HttpLogger) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestDateTime = DateTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            val responseDateTime = DateTime()
            // Reporting failures must not hide the original error
            try {
                errorReporter.errorReporter.reportError(
                    e,
                    errorReporter.formatRequestException(request, requestDateTime, e, responseDateTime)
                )
            } catch (ignored: Exception) {
            }
            throw e
        }
        val responseCode = response.code
        // Covers only server errors: a 503 is reported, while a 404 or a 600 passes without a
        // report.
        if (responseCode in 500..599) {
            val error = HttpException()
            val responseDateTime = DateTime()
            try {
                errorReporter.errorReporter.reportError(
                    error,
                    errorReporter.formatRequestResponse(request, requestDateTime, response, responseDateTime)
                )
            } catch (ignored: Exception) {
            }
        }
        return response
    }

    class HttpException : Exception()
}
