/*
 * Creates a ParseException with the given message and cause, passes it to ParsingUtilsKt.logError,
 * and returns it for the caller to throw.
 */
package app.music.util;

import com.yandex.music.shared.jsonparsing.ParseException;

import app.json3.ParsingUtilsKt;

public final class ParseExceptions {

    public static ParseException newParseException(String str, Throwable th, int code) {
        ParseException parseException = new ParseException(str, th);
        ParsingUtilsKt.logError(parseException);
        return parseException;
    }
}
