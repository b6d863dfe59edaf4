/*
 * Stores purchases as rows of purchaseDataTable and reads them back, with each database step
 * running as an AsyncTask that hands its result to an optional callback from onPostExecute. A
 * PurchaseData becomes one row: its skus are joined with "||" into the sku column and its two
 * flags become 1 or 0, and the query task reverses both steps. PurchaseDbModel itself only starts
 * deletion, on SdkExecutor.executor; callers construct and execute the query and insert tasks
 * directly.
 */
package com.yandex.plus.pay.model.google

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.model.SdkExecutor
import com.yandex.plus.pay.model.db.PaymentDb

internal class PurchaseDbModel(context: Context) {

    /**
     * Built on first access, so creating a PurchaseDbModel does not construct PaymentDb; until
     * then the initializer keeps the constructor's Context.
     */
    val db by lazy {
        PaymentDb(context)
    }

    /**
     * Runs the delete off the calling thread; the callback, if given, receives the result in
     * onPostExecute on the main thread.
     */
    fun removePurchase(purchaseData: PurchaseData, callback: ((success: Boolean) -> Unit)?) {
        DeletePurchaseTask(db, purchaseData, callback).executeOnExecutor(SdkExecutor.executor)
    }

    /**
     * Loads every stored purchase whose sku column equals the given string exactly; a row saved
     * with skus [a, b] holds "a||b" and is returned only for sku "a||b", not for "a".
     */
    class QueryPurchasesTask(
        private val db: PaymentDb,
        private val sku: String,
        private val callback: ((list: List<PurchaseData>) -> Unit)?
    ) : AsyncTask<Unit, Unit, List<PurchaseData>>() {

        override fun doInBackground(vararg params: Unit): List<PurchaseData> {
            val selection = arrayOf(sku)
            val list = mutableListOf<PurchaseData>()
            // Declared outside try so finally can close it; if query throws, it stays null and
            // nothing is closed.
            var cursor: Cursor? = null

            try {
                cursor = db.lazyDatabase.value.query(
                    "purchaseDataTable",
                    null,
                    "sku=?",
                    selection,
                    null,
                    null,
                    null
                )
                val columnOrderId = cursor.getColumnIndex("order_id")
                val columnSku = cursor.getColumnIndex("sku")
                val columnJson = cursor.getColumnIndex("json")
                val columnSignature = cursor.getColumnIndex("signature")
                val columnToken = cursor.getColumnIndex("token")
                val columnAcknowledge = cursor.getColumnIndex("acknowledge")
                val columnUserId = cursor.getColumnIndex("user_id")
                val columnSubscription = cursor.getColumnIndex("subscription")
                // Rewinds to before the first row so moveToNext visits every row from the start.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val receiptOrderId = cursor.getString(columnOrderId)
                    // Reverses the join done on insert: "a||b" becomes [a, b], and a value without
                    // the separator becomes a one-element list.
                    val receiptSkus = cursor.getString(columnSku).split("||")
                    val receiptJson = cursor.getString(columnJson)
                    val receiptSignature = cursor.getString(columnSignature)
                    val receiptToken = cursor.getString(columnToken)
                    // Only a stored 1 reads as true; 0 or any other integer reads as false.
                    val receiptAcknowledge = cursor.getInt(columnAcknowledge) == 1
                    val receiptUserId = cursor.getString(columnUserId)
                    val receiptSubscription = cursor.getInt(columnSubscription) == 1

                    val purchaseData = PurchaseData(
                        orderId = receiptOrderId,
                        skus = receiptSkus,
                        jsonBase64 = receiptJson,
                        signature = receiptSignature,
                        token = receiptToken,
                        acknowledge = receiptAcknowledge,
                        userId = receiptUserId,
                        subscription = receiptSubscription
                    )
                    list += purchaseData
                }
            } finally {
                cursor?.close()
            }

            return list
        }

        override fun onPostExecute(result: List<PurchaseData>) {
            callback?.invoke(result)
        }
    }

    class InsertPurchaseTask(
        private val db: PaymentDb,
        private val purchaseData: PurchaseData,
        private val callback: ((success: Boolean) -> Unit)?
    ) : AsyncTask<Unit, Unit, Boolean>() {

        override fun doInBackground(vararg params: Unit): Boolean {
            val values = ContentValues()
            values.put("order_id", purchaseData.orderId)
            // All skus share one column, so [a, b] is stored as "a||b", matching the split in
            // QueryPurchasesTask.
            values.put("sku", purchaseData.skus.joinToString("||"))
            values.put("json", purchaseData.jsonBase64)
            values.put("signature", purchaseData.signature)
            values.put("token", purchaseData.token)
            values.put("acknowledge", if (purchaseData.acknowledge) 1 else 0)
            values.put("user_id", purchaseData.userId)
            values.put("subscription", if (purchaseData.subscription) 1 else 0)
            // With CONFLICT_REPLACE, a row that collides with an existing one under the table's
            // constraints replaces it instead of failing.
            val result = db.lazyDatabase.value.insertWithOnConflict(
                "purchaseDataTable",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            )

            // insertWithOnConflict returns the new row id, or -1 on error.
            return result != -1L
        }

        override fun onPostExecute(result: Boolean) {
            callback?.invoke(result)
        }
    }

    class DeletePurchaseTask(
        private val db: PaymentDb,
        private val purchaseData: PurchaseData,
        private val callback: ((success: Boolean) -> Unit)?
    ) : AsyncTask<Unit, Unit, Boolean>() {

        override fun doInBackground(vararg params: Unit): Boolean {
            val selection = arrayOf(purchaseData.orderId)
            val result = db.lazyDatabase.value.delete(
                "purchaseDataTable",
                "order_id=?",
                selection
            )

            // Success means exactly one row matched the order id; no match gives false, and if
            // several rows shared it they are all deleted yet the result is still false.
            return result == 1
        }

        override fun onPostExecute(result: Boolean) {
            callback?.invoke(result)
        }
    }
}
