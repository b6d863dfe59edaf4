package utils

import app.div.MusicUtils
import app.visitor.Visitable
import playback2.BaseTrack
import playback2.TrackParameters2

/**
 * The playable that the player loads for a queue track: a preview flag and the album it is played
 * from; the cover stays the track's own. The fragment id has no field in the playable.
 */
fun BaseTrack.toMetadata(preview: Boolean, album: String?, fragmentId: String?): Visitable =
    MusicUtils.createItem(this, preview, false, TrackParameters2.DEFAULT, album, null)
