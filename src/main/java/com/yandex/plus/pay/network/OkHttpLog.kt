/*
 * Intercepts each OkHttp call and, depending on the level, writes a text record of the request and
 * of the response to the logger function. Each direction is collected line by line in a
 * BufferedLogger and handed to the logger as one string, so a completed exchange makes two logger
 * calls, and a failed one makes the request call plus a failure line. Headers go through
 * logHeaders and bodies through BodyLogger, which decodes copies of the body bytes so the caller
 * can still read the response body.
 */
package com.yandex.plus.pay.network

import android.util.Log
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/** Logs HTTP request and response data. */
internal class OkHttpLog(
    val level: Level,
    val logger: (message: String) -> Unit
) : Interceptor {
    /**
     * Each level adds to the one before it: NONE logs nothing, BASIC logs the start and end lines,
     * HEADERS adds headers, and BODY adds bodies.
     */
    enum class Level {
        NONE, BASIC, HEADERS, BODY
    }

    val isBodyLevel: Boolean get() = level == Level.BODY

    val shouldLogHeaders: Boolean get() = level == Level.HEADERS || isBodyLevel

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // NONE skips all buffering and timing and passes the request straight on.
        if (level == Level.NONE) {
            return chain.proceed(chain.request())
        }

        val request: Request = chain.request()
            ?: throw IOException("No request in chain.")

        var logBuffer = BufferedLogger()

        val connection = chain.connection()
        // Without a connection, as in an application interceptor, the logged protocol falls back
        // to HTTP/1.1.
        val protocol: Protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        val requestBody = request.body
        val requestDescription = "${request.method} ${request.url}"
        // For a POST with a 42-byte JSON body this reads like --> POST <url> http/1.1 (42-byte
        // 'application/json' body).
        logBuffer.log(
            "--> $requestDescription $protocol " +
                "${requestBody?.run { describeBody(contentLength(), contentType()) } ?: "(no body)"}"
        )
        if (shouldLogHeaders) {
            logHeaders(logBuffer, request.headers)
        }

        if (requestBody != null && isBodyLevel) {
            val requestBodyInner: RequestBody = request.body!!
                ?: throw IllegalArgumentException("Can't create body writer for request with no body.")
            // The request body is written into a fresh Buffer so its bytes can be read for the
            // log.
            BodyLogger(
                body = requestBodyInner.run { Buffer().also { writeTo(it) } },
                requestBodyInner.contentType(),
                request.header("Content-Encoding")
            ).writeBody(logBuffer)
        }
        logBuffer.log("--> END $requestDescription")
        // The request record is sent before the call proceeds, so it appears even when the call
        // then fails.
        logger(logBuffer.stringBuilder.toString())

        // Timing covers only chain.proceed until the response object returns; buffering the
        // response body below is not counted in tookMs.
        val startNs = System.nanoTime()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged on its own line and the same exception is rethrown to the
            // caller.
            logger("<-- HTTP FAILED: $e")
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        logBuffer = BufferedLogger()

        val responseBody = response.body
        val description = "${response.code} ${response.message}"
        logBuffer
            .log(
                "<-- $description ${response.request.url} (${tookMs}ms) " +
                    (responseBody?.run { describeBody(contentLength(), contentType()) } ?: "(no body)")
            )
        if (shouldLogHeaders) {
            logHeaders(logBuffer, response.headers)
        }
        if (responseBody != null && isBodyLevel) {
            val responseBodyInner: ResponseBody = response.body!!
                ?: throw IllegalArgumentException("Can't create body writer for response with no body.")
            val bodyBuffer = responseBodyInner.source()?.let {
                // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer;
                // BodyLogger then reads a clone, so the caller can still consume the body.
                it.request(Long.MAX_VALUE)
                it.buffer
            } ?: throw IOException("No source in response body.")
            BodyLogger(
                bodyBuffer,
                responseBodyInner.contentType(),
                response.header("Content-Encoding")
            ).writeBody(logBuffer)
        }

        logBuffer.log("<-- END HTTP")
        logger(logBuffer.stringBuilder.toString())

        return response
    }

    private interface MessageSink {
        fun log(message: String)
    }

    private class BufferedLogger : MessageSink {
        /**
         * Collects one direction's lines, each ending in a newline, for a single logger call.
         */
        val stringBuilder = StringBuilder(100)

        override fun log(message: String) {
            stringBuilder.append(message).append('\n')
        }
    }

    private class BodyLogger(
        val body: Buffer,
        val mediaType: MediaType?,
        val contentEncoding: String?
    ) {
        fun writeBody(logger: MessageSink) {
            logger.log("-- BODY --")
            // A missing or identity Content-Encoding means the bytes are logged as they are, gzip
            // is inflated first, and any other encoding is only reported.
            val isTextualRaw = contentEncoding == null || "identity".equals(contentEncoding, ignoreCase = true)
            val isGzippedRaw = "gzip".equals(contentEncoding, ignoreCase = true)

            if (isTextualRaw) {
                // Cloned because writeBufferedBody consumes the buffer it is given.
                writeBufferedBody(logger, body.clone())
            } else if (isGzippedRaw) {
                val cloned = body.clone()
                // Copies the first two bytes without consuming the clone; a body shorter than two
                // bytes gives null and is treated as not gzipped.
                val comparedValue = if (cloned.size >= 2) {
                    Buffer().also { cloned.copyTo(it, 0, 2) }.readByteArray()
                } else null
                val isGzipped = comparedValue?.takeIf {
                    // Both bytes must match the gzip magic header before inflation is attempted.
                    it[0] == 0x1F.toByte()
                }?.let {
                    it[1] == 0x8B.toByte()
                } ?: false

                if (!isGzipped) {
                    logger.log(
                        "Failed to decode body. " +
                            "Content-encoding is GZIP, but the GZIP magic header is missing."
                    )
                } else {
                    val target = Buffer()
                    var inflater: GZIPInputStream? = null
                    try {
                        inflater = GZIPInputStream(cloned.inputStream())
                        target.readFrom(inflater)
                        writeBufferedBody(logger, target)
                    } catch (e: IOException) {
                        // Decode errors go to the Android log and are also noted in the record in
                        // place of the body.
                        Log.e(
                            "PaymentsSdk",
                            "Failed to decode gzipped body buffer.",
                            e
                        )
                        logger.log(
                            "Failed to decode body. " +
                                "Failed to decode gzipped body buffer."
                        )
                    } finally {
                        // Errors while closing are ignored so they cannot replace the outcome
                        // already logged.
                        try {
                            inflater?.close()
                        } catch (ignored: IOException) {
                        }
                    }
                }
            } else {
                logger.log(
                    "Failed to decode body. " +
                        "Body with unknown encoding '$contentEncoding'."
                )
            }
        }

        private fun writeBufferedBody(logger: MessageSink, bodyBuffer: Buffer) {
            val charset = try {
                // With no media type or no charset parameter, the body is decoded as UTF-8.
                mediaType?.charset() ?: UTF8
            } catch (e: UnsupportedCharsetException) {
                logger.log(
                    "Failed to decode body. " +
                        "Charset is likely malformed."
                )
                return
            }

            // Only UTF-8 bodies get the binary check; other charsets are decoded directly.
            if (UTF8 == charset) {
                // Checks up to 16 code points of the first 64 bytes for control characters.
                val looksUtf8Raw = try {
                    val prefix = Buffer()
                    val byteCount = if (bodyBuffer.size < 64)
                        bodyBuffer.size
                    else
                        64L
                    var codePointsToCheck = 0
                    var isPlaintext = true
                    bodyBuffer.copyTo(prefix, 0, byteCount)
                    // The post-increment test lets the loop run at most 16 times, reading one code
                    // point each time.
                    while (codePointsToCheck++ <= 15) {
                        if (prefix.exhausted()) {
                            break
                        }

                        val codePoint = prefix.readUtf8CodePoint()
                        // Tab, newline and carriage return are control characters but also
                        // whitespace, so they pass, while a NUL byte fails the check.
                        if (Character
                                .isISOControl(codePoint) &&
                            !Character.isWhitespace(
                                codePoint
                            )
                        ) {
                            isPlaintext = false
                            break
                        }
                    }

                    isPlaintext
                } catch (ignored: EOFException) {
                    // Running out of bytes inside a multi-byte code point throws EOFException,
                    // which marks the body as not plaintext.
                    false
                }

                if (!looksUtf8Raw) {
                    logger.log(
                        "Failed to decode body. " +
                            "Buffer did not contain UTF-8 plaintext, but should have had."
                    )
                    return
                }
            }

            // readString consumes the buffer, which is why callers pass a clone or a fresh Buffer.
            logger.log(bodyBuffer.readString(charset))
        }
    }

    companion object {
        val UTF8 = Charset.forName("UTF-8")

        /**
         * Headers are written by index in their stored order, so a repeated name appears once per
         * value as name: value.
         */
        private fun logHeaders(logger: MessageSink, headers: Headers?) {
            logger.log("-- HEADERS --")
            if (headers == null || headers.size == 0) {
                logger.log("(no headers)")
            } else {
                headers.size.let {
                    if (it > 0) {
                        for (i in 0 until it) {
                            logger.log("${headers.name(i)}: ${headers.value(i)}")
                        }
                    }
                }
            }
        }

        /**
         * For example (42, application/json) gives (42-byte 'application/json' body), and (-1,
         * null) gives (unknown length unknown content-type body); any negative length counts as
         * unknown.
         */
        fun describeBody(l: Long, type: MediaType?): String =
            "(${
                if (l >= 0)
                    "$l-byte"
                else
                    "unknown length"
            } ${type?.let { "'$it'" } ?: "unknown content-type"} body)"
    }
}
