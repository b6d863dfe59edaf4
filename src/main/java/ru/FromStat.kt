package ru

/**
 * Marks a screen whose opening is counted as a start of the app in the statistics; the DI graph
 * injects it as it does every Marker.
 */
interface FromStat : Marker
