package util.sequences

/**
 * A sequence whose first element comes from [initializer] and each further element from
 * [nextFunction] applied to the previous one; it ends at the first `null`.
 */
public class GeneratorSequence<T: Any>(public val initializer: () -> T?,
    public val nextFunction: (next: T) -> T?, ) : Sequence<T> {
    /**
     * Each iteration gets a fresh iterator, so initializer runs again every time.
     */
    public override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextValue: T? = null

        // -2: not started, -1: next value not computed yet, 0: finished, 1: value ready
        var state: Int = -2

        fun calcNext() {
            // Only the first call uses initializer; later calls pass the previous element, which
            // is non-null because the state was 1.
            nextValue = when (state) {
                -2 -> initializer.invoke()
                else -> nextFunction.invoke(nextValue!!)
            }
            state = when (nextValue) {
                null -> 0
                else -> 1
            }
        }

        public override fun hasNext(): Boolean {
            if (state < 0) calcNext()
            return state == 1
        }

        @Suppress("UNCHECKED_CAST")
        public override fun next(): T {
            if (state < 0) calcNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextValue as T
            // Resetting to -1 defers computing the next element until hasNext or next asks for it.
            state = -1
            return result
        }
    }
}
