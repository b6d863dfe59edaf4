package comparators

/**
 * Orders day starts (midnight timestamps) from the earliest day on.
 */
object DayStartComparator : Comparator<Long> {
    override fun compare(first: Long, second: Long): Int = first.compareTo(second)
}
