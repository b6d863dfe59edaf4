/*
 * Converts a catalog result to and from a Cursor. Two layouts are used: a one-column "error" table
 * holding an ErrorType ordinal, or three blob columns of parcel-marshalled rows, entities and
 * stations. toCursor writes all stations first, then each non-empty row followed by its entities.
 * parseCursor reads them back in that order and attaches each entity to the most recent row. Null,
 * empty or malformed input collapses to a shared UNKNOWN error result.
 */
package com.yandex.music.sdk.provider

import android.database.Cursor
import android.database.MatrixCursor
import android.os.Parcel
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.engine.frontend.data.AlvoMexEntity
import com.yandex.music.sdk.engine.frontend.data.AlvoMexRow
import com.yandex.music.sdk.engine.frontend.data.AlvoMexStation
import content.ContentControlState
import app.alvomex.AlvoMex
import app.alvomex.AlvoMexOrError
import logging.Logger
import mapping.marshallParcelable

internal object CatalogCursor {

    /**
     * Lazily built once and shared by every unknown-error return below.
     */
    private val unknownError = lazy {
        AlvoMexOrError(null, ContentControlEventListener.ErrorType.UNKNOWN)
    }

    private val unknownErrorValue
        get() = unknownError.value

    fun parseCursor(cursor: Cursor?): ContentControlState {
        if (cursor == null) return unknownErrorValue
        if (cursor.count == 0) return unknownErrorValue

        // The presence of the error column alone selects the error layout; its int is an ordinal
        // into ErrorType.values(), e.g. 2 maps to the third constant, matching what
        // createErrorCursor writes.
        val errorIndex = cursor.getColumnIndex("error")
        if(errorIndex != -1) {
            cursor.moveToFirst()
            return AlvoMexOrError(
                null, ContentControlEventListener.ErrorType.values()[cursor.getInt(errorIndex)]
            )
        }

        // All three blob columns must exist, otherwise the cursor is treated as unreadable.
        val rowBlobIndex = cursor.getColumnIndex("rowBlob")
        val entityBlobIndex = cursor.getColumnIndex("entityBlob")
        val radioIndex = cursor.getColumnIndex("radioBlob")

        if(rowBlobIndex == -1 || entityBlobIndex == -1 || radioIndex == -1) {
            Logger.warn("CatalogCursor can not read cursor table without row, entities or stations")
            return unknownErrorValue
        }

        val stations = ArrayList<AlvoMexStation>()
        val rows = ArrayList<AlvoMexRow>()

        // Rewinds to before the first row so the loop starts at row 0 whatever position the cursor
        // was left in.
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()){
            // The station column is checked first, and a row with a station blob is never read as
            // a row or entity; toCursor fills exactly one column per row.
            val radioBlob = cursor.getBlob(radioIndex)
            if (radioBlob != null) {
                val parcel = Parcel.obtain()
                try {
                    parcel.unmarshall(radioBlob, 0, radioBlob.size)
                    // Unmarshall leaves the read position at the end of the data, so it must be
                    // reset before readParcelable.
                    parcel.setDataPosition(0)
                    stations += parcel.readParcelable<AlvoMexStation>(
                        AlvoMexStation::class.java.classLoader
                    )!!
                } finally {
                    // Recycling in finally returns the parcel to the pool even when reading
                    // throws.
                    parcel.recycle()
                }
                continue
            }

            val rowBlob = cursor.getBlob(rowBlobIndex)
            val entityBlob = cursor.getBlob(entityBlobIndex)

            if (rowBlob != null) {
                val parcel = Parcel.obtain()
                try {
                    parcel.unmarshall(rowBlob, 0, rowBlob.size)
                    parcel.setDataPosition(0)
                    rows += parcel.readParcelable<AlvoMexRow>(
                        AlvoMexRow::class.java.classLoader
                    )!!
                } finally {
                    parcel.recycle()
                }
                continue
            }

            if (entityBlob != null) {
                // An entity belongs to the nearest preceding row, mirroring toCursor's order; an
                // entity before any row aborts the whole parse.
                val last = rows.lastOrNull() ?: run {
                    Logger.warn("CatalogEntity before CatalogRow is unexpected")
                    return unknownErrorValue
                }
                val parcel = Parcel.obtain()
                val entity: AlvoMexEntity
                try {
                    parcel.unmarshall(entityBlob, 0, entityBlob.size)
                    parcel.setDataPosition(0)
                    entity = parcel.readParcelable<AlvoMexEntity>(
                        AlvoMexEntity::class.java.classLoader
                    )!!
                } finally {
                    parcel.recycle()
                }
                (last.entities as? MutableList<AlvoMexEntity>)?.add(entity)
                continue
            }

            Logger.warn("Empty row in catalog cursor detected")
        }

        // The catalog needs at least one station.
        val finalStations = stations.ifEmpty { null }
        if (finalStations == null) {
            Logger.warn("Catalog without radio stations is unexpected")
            return unknownErrorValue
        }

        // skip rows without entities
        val finalRows = rows.filterTo(ArrayList()) { it.entities.isNotEmpty() }.ifEmpty { null }
        // Rows left with zero entities are dropped, and if that leaves none, e.g. two rows both
        // empty, the result is the unknown error.
        if (finalRows == null) {
            Logger.warn("Catalog without music content entities is unexpected")
            return unknownErrorValue
        }

        return AlvoMexOrError(AlvoMex(finalRows, finalStations), null)
    }

    /**
     * One row, one column, holding the error's ordinal for parseCursor to index back.
     */
    fun createErrorCursor(errorType: ContentControlEventListener.ErrorType): Cursor {
        return MatrixCursor(arrayOf("error"), 1).apply {
            addRow(arrayOf(errorType.ordinal))
        }
    }

    fun toCursor(catalogOrError: AlvoMexOrError): Cursor {
        val error = catalogOrError.error
        // An error takes precedence over any catalog in the same result.
        if (error != null) return createErrorCursor(error)

        val alvoMex = catalogOrError.catalog
            ?: return createErrorCursor(ContentControlEventListener.ErrorType.UNKNOWN)

        // One array is refilled for every addRow, since MatrixCursor.addRow copies the values it
        // is given.
        val row = arrayOfNulls<Any>(3)
        val cursor = MatrixCursor(
            arrayOf("rowBlob", "entityBlob", "radioBlob"),
            alvoMex.rows.size * 10 + 1
        )

        alvoMex.stations.forEach {
            fillRow(row, third = marshallParcelable(it))
            cursor.addRow(row)
        }

        alvoMex.rows.forEach { hostRow ->
            if (hostRow.entities.isNotEmpty()) {
                // Rows without entities are not written, so parseCursor never sees an empty row
                // blob.
                fillRow(row, first = marshallParcelable(hostRow))
                cursor.addRow(row)

                hostRow.entities.forEach { entity ->
                    fillRow(row, second = marshallParcelable(entity))
                    cursor.addRow(row)
                }
            }
        }

        return cursor
    }

    private fun fillRow(
        row: Array<Any?>,
        first: Any? = null,
        second: Any? = null,
        third: Any? = null
    ): Array<Any?> {
        // All three slots are overwritten on each call (absent ones with null), so no blob from
        // the previous row carries over.
        row[0] = first
        row[1] = second
        row[2] = third
        return row
    }

}
