package ru.syreno.time

import time.Clock
import time.WallClock

/**
 * The device's wall clock, shared.
 */
object DefaultTimeProvider : Clock by WallClock()
