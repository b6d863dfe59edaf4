package app.util

import java.util.concurrent.atomic.AtomicIntegerArray

/**
 * The writer of files stored after their CRC32; its statistics count the outcomes of the writes.
 */
class CrcFileWriter private constructor() {

    /** Write outcomes by code: 0 written, 1 failed. */
    class Stats {
        private val counts = AtomicIntegerArray(2)

        fun record(outcome: Int) {
            counts.incrementAndGet(outcome)
        }

        companion object {
            @JvmField
            val instance = Stats()
        }
    }
}
