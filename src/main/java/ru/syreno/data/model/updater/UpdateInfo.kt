/*
 * Gson model of an update check reply: an action to take, an optional expiry and an optional
 * target version. Gson fills `Version` and `UpdateFile` by reflection, so their private setters
 * leave them read-only to the rest of the app while still letting deserialization write them.
 * Callers can read only the version `code` and the `file` with its `downloadUrl`; the other fields
 * are used only by `equals`, `hashCode` and `toString`.
 */
package ru.syreno.data.model.updater

import com.google.gson.annotations.SerializedName as b_2

data class UpdateInfo(
    @b_2("actionType")
    val actionType: ActionType,

    @b_2("expires")
    val expires: Long?,

    @b_2("actualVersion")
    val actualVersion: Version?
) {

    /**
     * Each constant is bound by name to the JSON string of the same text.
     */
    enum class ActionType {
        @b_2("HOLD")
        HOLD,

        @b_2("UPDATE_FORCED")
        UPDATE_FORCED,

        @b_2("UPDATE_GENTLE")
        UPDATE_GENTLE,

        @b_2("UPDATE_REGULAR")
        UPDATE_REGULAR,
    }

    /**
     * A plain class with defaults of null and 0L, so keys missing from the JSON keep these values.
     */
    class Version {
        @b_2("targetId") private var targetId: String? = null
        @b_2("code") var code: Long = 0L
            private set
        @b_2("name") private var name: String? = null
        @b_2("description") private var description: String? = null
        @b_2("file") var file: UpdateFile? = null
            private set

        /**
         * Two versions are equal only when all five fields match, including the nested file by its
         * own `equals`.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Version) return false

            if (targetId != other.targetId) return false
            if (code != other.code) return false
            if (name != other.name) return false
            if (description != other.description) return false
            if (file != other.file) return false

            return true
        }

        /**
         * Same fields as `equals`, folded with 31 and null as 0. For example, with only `code` = 5
         * set, the result is 5 times 31 to the fourth power, 4617605.
         */
        override fun hashCode(): Int {
            var result = targetId?.hashCode() ?: 0
            result = 31 * result + code.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (file?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Version(targetId=$targetId, code=$code, name=$name, description=$description, " +
                    "file=$file)"
        }

        /**
         * Download description; only `downloadUrl` is readable, while size and hash stay private.
         */
        class UpdateFile {
            @b_2("downloadUrl") var downloadUrl: String? = null
                private set
            @b_2("sizeBytes") private var sizeBytes: Long = 0
            @b_2("hash") private var hash: String? = null

            /**
             * Compares URL, size and hash, so files differing only in hash are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpdateFile) return false

                if (downloadUrl != other.downloadUrl) return false
                if (sizeBytes != other.sizeBytes) return false
                if (hash != other.hash) return false

                return true
            }

            override fun hashCode(): Int {
                var result = downloadUrl?.hashCode() ?: 0
                result = 31 * result + sizeBytes.hashCode()
                result = 31 * result + (hash?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "UpdateFile(downloadUrl=$downloadUrl, sizeBytes=$sizeBytes, hash=$hash)"
            }
        }
    }
}
