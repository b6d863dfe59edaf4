package ru

/**
 * Marks a screen whose opening is counted as a start of the app in the statistics.
 */
interface FromStat
