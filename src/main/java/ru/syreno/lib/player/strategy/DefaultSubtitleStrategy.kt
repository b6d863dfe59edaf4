/*
 * Joins the text of incoming subtitle cues with newlines and passes the result to a
 * SubtitleListener.
 */
package ru.syreno.lib.player.strategy

import playback.CueListener
import com.google.android.exoplayer2.text.Cue

class DefaultSubtitleStrategy(val subtitleListener: SubtitleListener) : CueListener {
    override fun onCues(cues: List<Cue>) {
        // Cues without text are dropped; for example, cues "a", none and "b" give "a\nb".
        val mergedText = cues.mapNotNull { it.text }.joinToString("\n", transform = { it.toString() })
        // Posts null instead of an empty string when no cue has text.
        subtitleListener.showSubtitle(if (mergedText.isNotEmpty()) mergedText else null)
    }

    interface SubtitleListener {
        fun showSubtitle(str: String?)
    }
}
