package app.text2

/**
 * Splits input into the ranges lying between matches, where nextMatch returns a match's start
 * index and length. With limit > 0, at most limit ranges are produced, and the last one holds the
 * rest of the text. Example: "a,b" split on "," yields 0..0 and 2..2.
 */
class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        private var nextState = -1 // -1 = calculate; 0 = done; 1 = calculated
        private var nextItem: IntRange? = null // calculated range to return next
        // An out-of-range start index is clamped to 0..input.length.
        private var currentStartIndex = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex = currentStartIndex
        private var counter = 0

        private fun calculateNext() {
            if (nextSearchIndex < 0) { // stop search if finished
                nextState = 0
                nextItem = null
                return

            } else if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) { // limit the number of iterations
                // Reached when the limit is hit, or when an empty match at the end pushed the
                // search past the input. The rest of the text becomes the final range, which may
                // be empty.
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1

            } else {
                val match = nextMatch(input, nextSearchIndex) // lambda match next range of text
                if (match == null) { // no more matches, just take the rest of text
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1

                } else {
                    val (index, length) = match
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // After an empty match the search moves one character on, otherwise nextMatch
                    // would return the same match forever.
                    nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1 // mark the character sequence splitted into new range
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) { // state has not been yet calculated
                calculateNext()
            }
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) { // state has not been yet calculated
                calculateNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextItem as IntRange
            // remove the reference to the returned range to allow GC
            nextItem = null
            nextState = -1 // mark the sequence as reset upon the next 'next' call
            return result
        }
    }
}
