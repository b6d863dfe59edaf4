/*
 * Holds one add or delete record for a uid, with value-based equality and hashing over all four
 * fields. Factory.create builds it from raw stored values and returns null instead of throwing
 * when any value can't be parsed.
 */
package com.yandex.passport.model

import com.yandex.passport.account.Uid

internal class AccountAction(
    val uid: Uid,
    val timestamp: Int,
    val lastAction: ActionType,
    val localTimestamp: Long
) {

    enum class ActionType {
        ADD,
        DELETE
    }

    companion object Factory {
        fun create(
            verificatedUid: String?,
            timestamp: Int,
            lastAction: String?,
            localTimestamp: Long
        ): AccountAction? {
            // A missing uid or action, or a negative timestamp, gives null; a timestamp of zero is
            // accepted.
            if (verificatedUid == null || lastAction == null || timestamp < 0) {
                return null
            }

            // A uid string that the Uid factory can't parse also gives null.
            val uid = Uid.factory.fromString(verificatedUid) ?: return null
            return try {
                // valueOf is case-sensitive, so only "ADD" and "DELETE" succeed; "add" or "REMOVE"
                // throw IllegalArgumentException, which becomes null below.
                AccountAction(uid, timestamp, ActionType.valueOf(lastAction), localTimestamp)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AccountAction) return false
        return uid == o.uid && timestamp == o.timestamp && lastAction == o.lastAction && localTimestamp == o.localTimestamp
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        // timestamp is an Int and is mixed in directly, while the Long localTimestamp goes through
        // its own hashCode.
        result = 31 * result + timestamp
        result = 31 * result + lastAction.hashCode()
        result = 31 * result + localTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountAction(uid=$uid, timestamp=$timestamp, lastAction=$lastAction, localTimestamp=$localTimestamp)"
    }
}
