/*
 * Intercepts OkHttp calls. Unless level is NONE, it writes the request into a MessageBuffer and
 * sends that to Logger.Db as one entry, then proceeds down the chain while timing the call. It
 * then does the same for the response. The stateless LogFormatter in the companion object builds
 * the start lines and header lines. BodyLogger takes a copied body buffer, removes identity or
 * gzip encoding, checks that the result is text and prints it. BASIC gives only the start and end
 * lines, HEADERS adds headers, and BODY adds headers and bodies. Any exception from proceed is
 * logged as its own entry and rethrown.
 */
package com.yandex.music.sdk.network.interceptors

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import logging.Logger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and its response through Logger.Db as two separate entries, in the detail
 * chosen by level. The response is returned unaltered.
 */
class LogInterceptor(private val level: Level) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // NONE returns before any buffering, so no bodies are copied and nothing is logged.
        if (level == Level.NONE) {
            return chain.proceed(chain.request())
        }

        val request = chain.request() ?: throw IOException("No request in chain.")
        val requestBuffer = MessageBuffer()
        val connection = chain.connection()
        // With no connection on the chain, the start line reports HTTP/1.1.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        val requestBody = request.body
        val requestStartMessage =
            request.method + ' ' + request.url
        formatter.run {
            requestBuffer.log(
                "--> $requestStartMessage ${protocol}" +
                        " ${requestBody?.let { describeBody(it.contentLength(), it.contentType()) } ?: "(no body)"}"
            )
            if (shouldLogHeaders()) {
                logHeaders(requestBuffer, request.headers)
            }

            if (requestBody != null && shouldLogBody()) {
                val bodyWriter = BodyLogger(
                    request.body?.let {
                        // The body is written into a fresh Buffer, so the logged bytes come from
                        // this copy while proceed sends the body itself later.
                        val clone = Buffer()
                        it.writeTo(clone);clone
                    } ?: throw IllegalArgumentException("Can't create body writer for request with no body."),
                    requestBody.contentType(),
                    request.header("Content-Encoding")
                )
                bodyWriter.writeBody(requestBuffer)
            }

            requestBuffer.log("--> END $requestStartMessage")
            // The request entry is written before proceed, so it appears even when the call then
            // fails.
            Logger.Db.log(requestBuffer.buffer.toString())
        }
        // Timing covers only proceed, not the formatting of the request entry.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // No response entry is written on failure, and the caller receives the same exception.
            Logger.Db.log("<-- HTTP FAILED: $e")
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBuffer = MessageBuffer()
        val responseBody = response.body

        formatter.run {
            responseBuffer.log(
                "<-- " +
                        "${response.code} ${response.message} " +
                        response.request.url +
                        " (${tookMs}ms" +
                        ")" +
                        " ${responseBody?.let { describeBody(it.contentLength(), it.contentType()) } ?: "(no body)"}"
            )

            if (shouldLogHeaders()) {
                formatter.logHeaders(
                    responseBuffer,
                    response.headers
                )
            }
            if (responseBody != null && shouldLogBody()) {
                val bodyWriter = BodyLogger(
                    response.body?.let {
                        it.source()?.run {
                            // Requesting Long.MAX_VALUE bytes pulls the whole response body into
                            // the source's own buffer. BodyLogger clones that buffer before
                            // reading, so the bytes stay unread for whoever consumes the response.
                            request(java.lang.Long.MAX_VALUE)
                            buffer()
                        } ?: throw IOException("No source in response body.")
                    } ?: throw IllegalArgumentException("Can't create body writer for response with no body."),
                    responseBody.contentType(),
                    response.header("Content-Encoding")
                )
                bodyWriter.writeBody(responseBuffer)
            }

            responseBuffer.log("<-- END HTTP")
            Logger.Db.log(responseBuffer.buffer.toString())
        }
        // The caller gets the same Response object.
        return response
    }

    /**
     * Levels rise in detail; shouldLogHeaders and shouldLogBody map them to what gets printed.
     */
    enum class Level {
        NONE, BASIC, HEADERS, BODY
    }

    private fun shouldLogBody(): Boolean = level == Level.BODY

    /**
     * BODY implies headers, so HEADERS and BODY both print them.
     */
    private fun shouldLogHeaders(): Boolean = level == Level.HEADERS || shouldLogBody()

    interface LogSink {
        fun log(message: String)
    }

    /**
     * Collects lines with a trailing newline each, so one request or response becomes a single
     * multi-line Logger.Db entry.
     */
    class MessageBuffer : LogSink {

        val buffer = StringBuilder(50)

        override fun log(message: String) {
            buffer.append(message).append('\n')
        }

    }

    private class LogFormatter {

        /**
         * A null or empty header set prints "(no headers)" instead of an empty section.
         */
        fun logHeaders(buffer: LogSink, headers: Headers?) {
            buffer.run {
                log("-- HEADERS --")
                if (headers != null && headers.size != 0) {
                    for (i in 0 until headers.size) {
                        log("${headers.name(i)}: ${headers.value(i)}")
                    }
                } else {
                    log("(no headers)")
                }
            }
        }

        /**
         * Example: 12 and application/json give "(12-byte 'application/json' body)", while -1 and
         * null give "(unknown length unknown content-type body)".
         */
        fun describeBody(contentLength: Long, contentType: MediaType?): String =
            "(" +
                    "${if (contentLength >= 0) "$contentLength-byte" else "unknown length"} " +
                    "${if (contentType != null) "'$contentType'" else "unknown content-type"} " +
                    "body)"

    }

    /**
     * Reads from the source only through clones or copies, so the held Buffer keeps its bytes.
     */
    private class BodyLogger(
        private val source: Buffer,
        private val contentType: MediaType?,
        private val encoding: String?
    ) {

        fun writeBody(buffer: LogSink) {
            buffer.log("-- BODY --")
            // isInvalidEncoding is true when there is no Content-Encoding header or it equals
            // "identity", ignoring case. Such bodies are printed as they are.
            val isInvalidEncoding =
                encoding == null || "identity".equals(encoding, ignoreCase = true)
            val isGzip = "gzip".equals(encoding, ignoreCase = true)

            when {
                isInvalidEncoding -> writeBuffer(buffer, source.clone())
                isGzip -> {
                    val sourceClone = source.clone()
                    // The magic-byte check uses copyTo, so sourceClone still starts at its first
                    // byte when it is decompressed.
                    if (!isGzip(sourceClone)) {
                        buffer.log(
                            "Failed to decode body. " +
                                    "Content-encoding is GZIP, but the GZIP magic header is missing."
                        )
                        return
                    }

                    val gzipBuffer = Buffer()
                    var gzipStream: InputStream? = null
                    try {
                        gzipStream = GZIPInputStream(sourceClone.inputStream())
                        // The whole clone is decompressed into gzipBuffer before anything is
                        // printed.
                        gzipBuffer.readFrom(gzipStream)
                        writeBuffer(buffer, gzipBuffer)
                    } catch (e: IOException) {
                        // A decoding failure becomes a log line, not an exception, so the HTTP
                        // call is unaffected.
                        buffer.log(
                            "Failed to decode body. " +
                                    "Failed to decode gzipped body buffer."
                        )
                    } finally {
                        try {
                            gzipStream?.close()
                        } catch (e: IOException) {
                            // Failures while closing the stream are ignored.
                        }
                    }
                }
                else -> {
                    // Any other encoding, such as deflate, is reported by name and its body is not
                    // printed.
                    buffer.log(
                        "Failed to decode body. " +
                                "Body with unknown encoding '$encoding'."
                    )
                }
            }
        }

        private fun writeBuffer(buffer: LogSink, body: Buffer) {
            var charset: Charset
            try {
                // The charset comes from the Content-Type parameter and defaults to UTF-8 when
                // there is no type or no charset. An unknown charset name throws
                // UnsupportedCharsetException.
                charset = contentType?.charset()?.run { this } ?: UTF8
            } catch (e: UnsupportedCharsetException) {
                buffer.log(
                    "Failed to decode body. " +
                            "Charset is likely malformed."
                )
                return
            }

            // Only UTF-8 bodies get the plaintext check; bodies in other charsets are decoded
            // directly.
            if (UTF8 == charset && !body.isUtf8Plaintext()) {
                buffer.log(
                    "Failed to decode body. " +
                            "Buffer did not contain UTF-8 plaintext, but should have had."
                )
                return
            }
            // readString consumes the buffer passed in, which is always a clone or the
            // decompressed gzipBuffer.
            buffer.log(body.readString(charset))
        }

        // Checks the two-byte GZIP magic header (0x1f 0x8b).
        private fun isGzip(buffer: Buffer): Boolean {
            // Fewer than two bytes, including an empty body, counts as missing the header.
            if (buffer.size < 2) {
                return false
            } else {
                val head = Buffer()
                buffer.copyTo(head, 0, 2)
                val gzipSignatureBytes = head.readByteArray()
                return gzipSignatureBytes[0] == 0x1f.toByte() && gzipSignatureBytes[1] == 0x8b.toByte()
            }
        }

        // Inspects up to 16 code points from the first 64 bytes for non-whitespace control characters.
        private fun Buffer.isUtf8Plaintext(): Boolean {
            try {
                val prefix = Buffer()
                // The sample is at most 64 bytes and is copied, so the body itself is not
                // consumed.
                val byteCount = if (this.size < 64) this.size else 64L
                this.copyTo(prefix, 0L, byteCount)

                // Sixteen code points take at most 64 bytes. A body shorter than that ends the
                // loop early through exhausted() and counts as text. For example, a NUL byte
                // returns false, while tab and newline pass as whitespace.
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }

                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                // Only possible when the body itself ends partway through a multibyte UTF-8
                // sequence, since a full 64-byte sample always holds 16 code points.
                return false
            }
        }

    }

    private companion object {
        private val UTF8 = Charset.forName("UTF-8")
        /**
         * One formatter is shared by every interceptor instance; it holds no state.
         */
        private val formatter = LogFormatter()
    }

}
