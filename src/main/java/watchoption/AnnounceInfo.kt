/*
 * Describes how content that is not yet available is announced, through four nullable fields:
 * period type, watching option type, promise and date. Announce carries only these four fields.
 * AnnounceDetails adds a vertical poster URL, a horizontal poster URL and a text. Both are
 * Gson-mapped data classes whose fields default to null, so any key missing from the JSON leaves
 * its field null.
 */
package watchoption

import org.joda.time.LocalDateTime
import ru.syreno.data.model.base.AnnouncePeriodType
import ru.syreno.data.model.base.AnnouncePromise
import ru.syreno.data.model.base.WatchingOptionType
import com.google.gson.annotations.SerializedName as b_2

/**
 * When and how a coming item is announced: a promise, or else a date.
 */
interface AnnounceInfo {
    /**
     * Every field can be null in both implementations, so callers must check each one before use.
     */
    val periodType: AnnouncePeriodType?
    val watchingOptionType: WatchingOptionType?
    val promise: AnnouncePromise?
    val date: LocalDateTime?

    data class Announce(
        @b_2("periodType") override val periodType: AnnouncePeriodType? = null,
        @b_2("watchingOptionType") override val watchingOptionType: WatchingOptionType? = null,
        @b_2("promise") override val promise: AnnouncePromise? = null,
        @b_2("date") override val date: LocalDateTime? = null,
    ) : AnnounceInfo

    /**
     * An announce with the posters that show it.
     */
    data class AnnounceDetails(
        @b_2("periodType") override val periodType: AnnouncePeriodType? = null,
        @b_2("watchingOptionType") override val watchingOptionType: WatchingOptionType? = null,
        @b_2("promise") override val promise: AnnouncePromise? = null,
        @b_2("date") override val date: LocalDateTime? = null,
        @b_2("posterUrl") val posterUrl: String? = null,
        @b_2("horizontalPosterUrl") val horizontalPosterUrl: String? = null,
        @b_2("text") val text: String? = null,
    ) : AnnounceInfo
}
