package ru.syreno.domain.musicdeepdive

import app.deepdive.MusicRecognitionModel as DeepdiveEntry
import app.music.MusicDeepdiveHolder

// Stores a loaded entry under its ISO 3 track code.
class MusicDeepdiveProviderLoadTrackListener(
    private val holder: MusicDeepdiveHolder,
    private val iso3TrackCode: String,
) : (DeepdiveEntry) -> Unit {
    /**
     * The track code is fixed per listener, so every entry it receives is stored under that one
     * key.
     */
    override fun invoke(entry: DeepdiveEntry) {
        holder.entries[iso3TrackCode] = entry
    }
}
