package contentwarnings

import com.yandex.music.sdk.mediadata.catalog.ContentWarning
import com.yandex.music.shared.jsonparsing.ParseException

/**
 * Reads the catalog's content warning name; matching is case-sensitive and any other name is a
 * parse error.
 */
fun String.toContentWarning(): ContentWarning = when (this) {
    "explicit" -> ContentWarning.EXPLICIT
    "clean" -> ContentWarning.CLEAN
    "none" -> ContentWarning.NONE
    else -> throw ParseException("Unknown content warning type")
}
