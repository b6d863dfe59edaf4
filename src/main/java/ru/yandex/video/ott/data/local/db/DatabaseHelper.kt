/*
 * Stores tracking-event payloads as JSON text, one row each, in a single SQLite table. Inserts
 * append a row, reads return every row in id order, and deletes remove one row by its id.
 */
package ru.yandex.video.ott.data.local.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Keeps the tracking events that could not be sent, as JSON, until they are sent again.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, FILE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE)
    }

    /**
     * Any version change drops the table, and every stored event with it, before recreating it.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(DELETE_TABLE)
        db.execSQL(CREATE_TABLE)
    }

    fun insertOttTrackingEvents(json: String) {
        writableDatabase.insert(TABLE, null, ContentValues().apply { put(COLUMN_DATA, json) })
    }

    /** The stored events, oldest first, as (row id, JSON) pairs. */
    fun getOttTrackingEvents(): List<Pair<Long, String>> =
        readableDatabase.query(TABLE, arrayOf(COLUMN_ID, COLUMN_DATA), null, null, null, null, COLUMN_ID).use { cursor ->
            val events = ArrayList<Pair<Long, String>>()
            // Columns are read by position: 0 is the id and 1 is the data, matching the projection
            // order above.
            while (cursor.moveToNext()) events.add(cursor.getLong(0) to cursor.getString(1))
            events
        }

    fun deleteOttTrackingEvent(id: Long) {
        writableDatabase.delete(TABLE, "$COLUMN_ID = ?", arrayOf(id.toString()))
    }

    private companion object {
        private const val FILE_NAME = "ott_tracking.db"
        private const val VERSION = 1
        private const val TABLE = "ott_tracking_events"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_DATA = "data"
        /**
         * AUTOINCREMENT keeps ids rising and never reuses them, so ordering by id is insertion
         * order.
         */
        private const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS $TABLE ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_DATA TEXT NOT NULL);"
        private const val DELETE_TABLE = "DROP TABLE IF EXISTS $TABLE;"
    }
}
