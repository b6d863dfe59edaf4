/*
 * Parses one LRC lyrics line with an injected regex into a SyncLyricsLine, returning null when the
 * regex misses or a time field is not numeric.
 */
package com.yandex.music.sdk.catalogsource.converters

import kotlin.text.Regex
import lyrics.SyncLyricsLine2 as SyncLyricsLine

internal class LrcLineParser(private val regex: Regex): (String) -> SyncLyricsLine? {
    override fun invoke(line: String): SyncLyricsLine? {
        val matched = regex.find(line) ?: return null
        // The regex needs four capture groups in order: minutes, seconds, hundredths, then text.
        val (_, timeMin, timeSec, timeMillSec, text) = matched.groupValues

        // Minutes 1, seconds 2 and hundredths 50 give 60000 + 2000 + 500 = 62500 ms.
        val timeMinInt = timeMin.toLongOrNull() ?: return null
        val timeSecInt = timeSec.toLongOrNull() ?: return null
        val timeMillSecInt = timeMillSec.toLongOrNull() ?: return null

        // The fractional part is given in hundredths of a second
        return SyncLyricsLine(
            (timeMinInt * 60 * 1000) + (timeSecInt * 1000) + timeMillSecInt * 10,
            text.removePrefix("F:").removePrefix("M:").removePrefix("D:").trim()
        )
    }
}
