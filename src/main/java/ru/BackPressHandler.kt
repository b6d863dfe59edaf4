package ru

/**
 * A screen that may handle the back key itself; false leaves it to the caller.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
