package tvextensions

import configkeys.ConfigKey
import app.tv.model.TvProgram
import app.utils2.AppHelpers
import config2.InvalidatableConfigSource

fun isEnabled(configProvider: InvalidatableConfigSource, feature: ConfigKey): Boolean =
    AppHelpers.resolveValue(configProvider, feature)

/**
 * A program is on air from its start up to, not including, its end.
 */
fun isOnAir(program: TvProgram, time: Long): Boolean =
    program.startTime.time <= time && time < program.endTime.time
