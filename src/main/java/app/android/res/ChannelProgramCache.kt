package app.android.res

import androidx.lifecycle.MutableLiveData
import app.tv.model.TvProgram
import time.Clock
import watchoption.TvProgramsHolder

/**
 * Keeps one LiveData per channel item with the program on air at the time the clock gives. The
 * clock is read on every sync, so a replaced clock is seen. The same item always gets the same
 * LiveData, so presenters can remove the observer they added.
 */
class ChannelProgramCache<T : TvProgramsHolder>(private val timeProvider: () -> Clock) {

    private val programs = HashMap<T, MutableLiveData<TvProgram>>()

    // Replaces the channel items, drops the LiveData of channels no longer listed and syncs.
    fun update(items: List<T>) {
        programs.keys.retainAll(items.toSet())
        sync()
    }

    fun setPrograms(items: List<T>) = update(items)

    // Posts each channel's program on air now, when it differs from the one held.
    fun sync() {
        val now = timeProvider().time
        for ((channel, liveData) in programs) {
            val program = programOnAir(channel, now)
            if (liveData.value != program) liveData.postValue(program)
        }
    }

    fun getProgramForGrid(channel: T): MutableLiveData<TvProgram> =
        programs.getOrPut(channel) { MutableLiveData<TvProgram>(programOnAir(channel, timeProvider().time)) }

    private fun programOnAir(channel: T, now: Long): TvProgram? =
        channel.tvPrograms.firstOrNull { program ->
            val start = program.startTime?.time ?: return@firstOrNull false
            val end = program.endTime?.time ?: return@firstOrNull false
            now in start until end
        }
}
