package watchoption

import app.tv.model.TvProgram

/**
 * An item that carries the programs of a TV channel.
 */
interface TvProgramsHolder {
    val tvPrograms: MutableList<TvProgram>
}
