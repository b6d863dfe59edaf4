@file:JvmName("ParseExceptionsKt")

package parsing

import app.music.util.ParseExceptions
import com.yandex.music.shared.jsonparsing.ParseException

/**
 * A parse error that is logged as it is made.
 */
fun newParseException(message: String, cause: Throwable? = null): ParseException =
    ParseExceptions.newParseException(message, cause, 0)
