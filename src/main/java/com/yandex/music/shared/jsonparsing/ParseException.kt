/*
 * An IOException subtype for parse failures, so IOException handlers also catch it.
 */
package com.yandex.music.shared.jsonparsing

import java.io.IOException

public class ParseException(
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {
    private companion object {
        private const val serialVersionUID = 1L
    }
}
