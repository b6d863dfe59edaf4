/*
 * Wraps a ParseException as a RotorException, keeping it typed as cause.
 */
package com.yandex.music.shared.radio.api

import com.yandex.music.shared.jsonparsing.ParseException

public class RotorParseException(override val cause: ParseException) : RotorException(cause)
