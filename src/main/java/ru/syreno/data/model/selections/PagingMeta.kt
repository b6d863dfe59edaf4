/*
 * Holds paging data read from JSON by Gson: a session id, a from/to pair and a hasMore flag.
 * Equality, hashing and text all cover the same four fields.
 */
package ru.syreno.data.model.selections

import com.google.gson.annotations.SerializedName as b_2

class PagingMeta {

    @b_2("sessionId")
    var sessionId: String? = null
        /**
         * Because the setters are private, code outside the class can only read these values.
         */
        private set

    @b_2("from")
    var from: Int = 0
        private set

    @b_2("to")
    var to: Int = 0
        private set

    @b_2("hasMore")
    var hasMore: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingMeta) return false
        if (sessionId != other.sessionId) return false
        if (from != other.from) return false
        if (to != other.to) return false
        return hasMore == other.hasMore
    }

    /**
     * Folds the four fields compared in equals with the multiplier 31, so equal objects hash
     * alike. A null sessionId adds 0, and hasMore adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = sessionId?.hashCode() ?: 0
        result = 31 * result + from
        result = 31 * result + to
        result = 31 * result + (if (hasMore) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PagingMeta(sessionId=$sessionId, from=$from, to=$to, hasMore=$hasMore)"
    }
}
