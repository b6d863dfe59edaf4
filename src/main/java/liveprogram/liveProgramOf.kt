package liveprogram

import app.tv.model.TvProgram

/**
 * The program on air out of a (current, next) pair.
 */
fun liveProgramOf(programs: Pair<TvProgram, TvProgram?>): TvProgram = programs.first
