/*
 * Turns a permissions DTO into the Permissions model and throws a parse exception if until, values
 * or defaultValue is null, or if until cannot be parsed as a date. Both lists are mapped entry by
 * entry through parsePermission with mapSkipErrors.
 */
package com.yandex.music.sdk.authorizer.converters

import dates.DateParser
import dto2.PermissionsDto
import app.interpolation.ModelMappersKt
import app.json3.mapSkipErrors
import app.model3.Permissions
import parsing.newParseException
import java.text.ParseException

internal fun PermissionsDto.toPermissions(): Permissions {
    val until = until ?: throw newParseException("Permissions until should not be null")
    val untilTime = try {
        DateParser.parse(until)
    } catch (e: ParseException) {
        // The java.text.ParseException from DateParser is rethrown as the JSON parsing
        // ParseException with the same message, so callers only have to catch one exception type.
        throw com.yandex.music.shared.jsonparsing.ParseException(e.message)
    }
    val permissions = values ?: throw newParseException("Permissions values should not be null")
    val valuesList = permissions.mapSkipErrors(false) {
        ModelMappersKt.parsePermission(it)
    }
    val defaultValue = defaultValue ?: throw newParseException("Permissions default values should not be null")
    val defaultValuesList = defaultValue.mapSkipErrors(false) {
        ModelMappersKt.parsePermission(it)
    }

    return Permissions(untilTime, valuesList, defaultValuesList)
}
