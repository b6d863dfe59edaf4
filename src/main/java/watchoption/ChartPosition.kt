package watchoption

/**
 * A place in a chart.
 */
interface ChartPosition {
    fun isInChart(): Boolean
}
