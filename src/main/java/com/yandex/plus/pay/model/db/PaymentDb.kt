/*
 * Stores purchase records from two app stores in two SQLite tables, one per store, both created in
 * onCreate. On a schema upgrade, onUpgrade registers version-tagged migrations in a
 * MigrationContext, sorts them by version and runs those in the range being upgraded. Each
 * migration drops one table and creates it again, so the rows in that table are lost on upgrade.
 */
package com.yandex.plus.pay.model.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import migration.MigrationContext

internal class PaymentDb(context: Context) : SQLiteOpenHelper(context, FILE_NAME, null, VERSION) {

    /**
     * The writable database is opened on first access of this value, which is when onCreate or
     * onUpgrade can run, not when the helper is built.
     */
    val lazyDatabase: Lazy<SQLiteDatabase> = lazy { writableDatabase }
    override fun onCreate(db: SQLiteDatabase) {
        with(db) {
            execSQL(CREATE_GOOGLE_TABLE)
            execSQL(CREATE_SAMSUNG_TABLE)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each migration is a pair of target version and action. Upgrading from 2 to 5 runs
        // migration 3 and then migration 5. Upgrading from 3 to 5 runs only migration 5, since 3
        // lies outside the range 4..5.
        val migrator: MigrationContext.() -> Unit = {
            migrations.add(3 to {
                db.execSQL(DELETE_GOOGLE_TABLE)
                db.execSQL(CREATE_GOOGLE_TABLE)
            })
            migrations.add(5 to {
                db.execSQL(DELETE_SAMSUNG_TABLE)
                db.execSQL(CREATE_SAMSUNG_TABLE)
            })
        }
        val migrationContext = MigrationContext(oldVersion, newVersion)
        migrationContext.migrator()
        // Sorting makes the run order follow version numbers rather than the order in which
        // migrations were added.
        migrationContext.migrations.sortBy { it.first }
        // Runs, in ascending order, every migration whose version lies in (oldVersion, newVersion].
        for ((version, migration) in migrationContext.migrations) {
            if (version in migrationContext.fromVersion + 1..migrationContext.toVersion) {
                migration()
            }
        }
    }

    private companion object {
        private const val FILE_NAME = "Google_Payment_Db"
        private const val VERSION = 5
        private const val CREATE_GOOGLE_TABLE =
            "CREATE TABLE IF NOT EXISTS purchaseDataTable (\n    order_id TEXT PRIMARY KEY UNIQUE,\n    sku TEXT NOT NULL,\n    json TEXT NOT NULL,\n    signature TEXT NOT NULL,\n    token TEXT NOT NULL,\n    acknowledge INTEGER,\n    user_id TEXT,\n    subscription INTEGER\n);"
        private const val CREATE_SAMSUNG_TABLE =
            "CREATE TABLE IF NOT EXISTS samsungPurchaseDataTable (\n    user_id TEXT NOT NULL,\n    order_number TEXT PRIMARY KEY UNIQUE,\n    sku TEXT NOT NULL,\n    paymentCredential TEXT NOT NULL,\n    email TEXT NOT NULL,\n    paymentMethodId TEXT,\n    subscription INTEGER\n);"
        private const val DELETE_GOOGLE_TABLE = "DROP TABLE IF EXISTS purchaseDataTable;"
        private const val DELETE_SAMSUNG_TABLE = "DROP TABLE IF EXISTS samsungPurchaseDataTable;"
    }
}
