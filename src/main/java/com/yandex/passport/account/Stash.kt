/*
 * Keeps named cells in an immutable string map, and every change returns a new Stash. Only cells
 * from the known cell sets can be read or written. A user-set change also stores a
 * timestamp_<cell> entry with the clock time, and merge uses those entries to choose each cell's
 * value between two stashes. A stash is stored as a JSON object, rebuilt by Factory.fromJson, and
 * parcelled as a count followed by key/value pairs.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportStashCell
import org.json.JSONObject

data class Stash(
    val storage: Map<String, String>
) : Parcelable {
    companion object {
        val factory = Factory()
        val passportCells = PassportStashCell.ALL_CELLS.toHashSet()
        /**
         * allCells is the union of the stash cells and the passport cells, so every passport cell
         * also passes isStashCell.
         */
        val allCells = StashCell.ALL_CELLS.toHashSet().apply { addAll(passportCells) }

        @JvmField
        val CREATOR = StashCreator()

        /** The stored body merged with the cells kept outside it ([extras]); only the extras without a body. */
        @JvmStatic
        fun from(body: String?, extras: Stash): Stash = body?.let { factory.fromJson(it).merge(extras) } ?: extras
    }

    class Factory {
        fun empty(): Stash = Stash(mutableMapOf<String, String>())

        fun fromCredentials(legacyExtraData: LegacyExtraData?): Stash =
            legacyExtraData?.let { fromPinCodes(it.diskPinCode, it.mailPinCode) } ?: empty()

        fun fromPinCodes(diskPinCode: String?, mailPinCode: String?): Stash {
            val map = HashMap<String, String>()
            // Only pin codes that are present become cells, so two nulls give an empty stash.
            diskPinCode?.let { cell -> map["disk_pin_code"] = cell }
            mailPinCode?.let { cell -> map["mail_pin_code"] = cell }
            return Stash(map)
        }

        fun isPassportCell(cell: String) = cell in passportCells

        fun isStashCell(cell: String) = cell in allCells

        fun fromJson(json: String): Stash {
            // Malformed json makes this constructor throw JSONException.
            val jsonObject = JSONObject(json)
            val storage = HashMap<String, String>()

            // JSON null values are skipped, so storage holds only non-null strings.
            jsonObject.keys().forEach { key ->
                if (!jsonObject.isNull(key)) {
                    storage[key] = jsonObject.getString(key)
                }
            }

            return Stash(storage)
        }
    }

    private val clock = Clock()

    fun withCell(cell: String, value: String?, isUserSet: Boolean): Stash {
        // Unknown cells are ignored, and the same instance is returned.
        if (!factory.isStashCell(cell)) return this
        // A null value removes the cell instead of storing null. For example, withCell(c, null,
        // true) leaves no c but adds timestamp_c, which merge later treats as a newer clearing.
        var newStorage = value?.let { storage + (cell to it) }
            ?: storage - cell

        if (isUserSet) {
            val timeKey = "timestamp_$cell"
            val timeValue = clock.now().toString()
            newStorage = newStorage + (timeKey to timeValue)
        }

        return Stash(newStorage)
    }

    fun getCell(cell: String): String? {
        if (!factory.isStashCell(cell)) return null
        return storage[cell]
    }

    fun setCell(cell: String, value: String?): Stash {
        return withCell(cell, value, true)
    }

    fun toJson(): String? {
        // An empty stash serializes to null rather than an empty object. This matches from(),
        // which returns just the extras when the body is null.
        return if (storage.isEmpty()) null
        else JSONObject(storage).toString()
    }

    fun getValue(cell: String): String? {
        // This is narrower than getCell, because only passport cells are readable here.
        if (!factory.isPassportCell(cell)) return null
        return getCell(cell)
    }

    // The value with the newer timestamp wins; without timestamps the other stash's value is preferred.
    fun merge(otherStash: Stash): Stash {
        val newStorage = mutableMapOf<String, String?>()

        (storage.keys union otherStash.storage.keys).forEach { cell ->
            if (cell.startsWith("timestamp_")) return@forEach
            val key = "timestamp_$cell"

            val time1 = storage[key]?.toLong()
            val time2 = otherStash.storage[key]?.toLong()
            val value1 = storage[cell]
            val value2 = otherStash.storage[cell]

            when {
                time1 != null && time2 != null -> {
                    // Ties go to otherStash because the comparison is strict. For example, two
                    // timestamps of 5 keep otherStash's value and timestamp.
                    if (time1 > time2) {
                        newStorage[cell] = value1
                        newStorage[key] = time1.toString()
                    } else {
                        newStorage[cell] = value2
                        newStorage[key] = time2.toString()
                    }
                }
                // If the winning side has a timestamp but no value, the cell becomes null here and
                // is removed below while its timestamp stays. This way a newer clearing beats an
                // older value.
                time1 != null -> {
                    newStorage[cell] = value1
                    newStorage[key] = time1.toString()
                }
                time2 != null -> {
                    newStorage[cell] = value2
                    newStorage[key] = time2.toString()
                }
                value2 != null -> {
                    newStorage[cell] = value2
                }
                value1 != null -> {
                    newStorage[cell] = value1
                }
            }
        }

        // Removes the cells that the branches above set to null.
        return Stash(newStorage.filterValues { it != null } as MutableMap<String, String>)
    }

    override fun describeContents(): Int = 0

    class StashCreator : Parcelable.Creator<Stash> {
        override fun createFromParcel(parcel: Parcel): Stash {
            return with(factory) {
                val size = parcel.readInt()
                // Entries are read in the order writeToParcel wrote them, and the LinkedHashMap
                // keeps that order.
                val storage = LinkedHashMap<String?, String?>(size)

                for (i in 1..size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    storage[key] = value
                }

                @Suppress("UNCHECKED_CAST")
                Stash(storage as Map<String, String>)
            }
        }

        override fun newArray(size: Int): Array<Stash?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count is written first so the creator knows how many key/value pairs follow.
        writeInt(storage.size)
        storage.forEach {
            writeString(it.key)
            writeString(it.value)
        }
    }
}
