/*
 * Holds the views of one channel card in the horizontal carousel and fills them from a pair of
 * current and next programs. As an Observer, it computes a subtitle, remaining time, progress,
 * next start time and next label, then hands them to a ChannelInfoUpdater posted on the item view.
 * The init block scales the card on focus and forwards each focus change to focusListener, which
 * is a (Boolean) -> Unit such as ChannelViewHolderBind2.
 */
package ru.syreno.tv.presentation.tv.view.channelscarousel

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.channels.carousel.ChannelInfoUpdater
import app.content.ChannelItem
import app.tv.model.TvProgram
import app.error.PluralsFormatter.russianLocale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.android.res.getDimensionPixelSize
import ru.syreno.tv.utils.autoScaleOnFocusWithCallbacks
import ru.syreno.zeasn.tv.R
import app.utils2.AppHelpers.getProgressPercent
import app.utils2.AppHelpers.remainingTime
import time.Clock

class ChannelViewHolder(
    view: View,
    val onFocused: (ChannelItem, position: Int, isFocused: Boolean) -> Unit,
    @JvmField val onClicked: (ChannelItem) -> Unit,
    @JvmField val onBounded: (ChannelItem) -> Unit,
    private val timeProvider: () -> Clock,
) : RecyclerView.ViewHolder(view), Observer<Pair<TvProgram, TvProgram?>?> {

    /**
     * Pixel size of the channels_width dimension, read once per holder from the item view's
     * context.
     */
    val channelWidth =
        itemView.context.getDimensionPixelSize(R.dimen.channels_width)
    val contentContainer: ViewGroup =
        view.findViewById(R.id.content_container)
    val channelLogo: ImageView = view.findViewById(R.id.channel_logo)
    val channelLogoEnd: ImageView =
        view.findViewById(R.id.channel_logo_end)
    val channelTitle: TextView = view.findViewById(R.id.channel_title)
    val programTitle: TextView = view.findViewById(R.id.program_title)
    val programSubtitle: TextView =
        view.findViewById(R.id.program_subtitle)
    val watchProgress: ProgressBar = view.findViewById(R.id.watch_progress)
    val timeLeft: TextView = view.findViewById(R.id.time_left)
    val nextTime: TextView = view.findViewById(R.id.next_time)
    val nextTitle: TextView = view.findViewById(R.id.next_title)
    val nextType: TextView = view.findViewById(R.id.next_type)

    /**
     * Receives every focus change reported by the scale-on-focus hook set up in init; while it is
     * null, focus changes reach no one.
     */
    var focusListener: ((Boolean) -> Unit)? = null
    var animator: ViewPropertyAnimator? = null

    @JvmField var item: ChannelItem? = null

    /**
     * A null type is left out, and a null or negative age becomes 18, so type "Film" with age 12
     * gives "Film • 12+", and no type with no age gives "18+".
     */
    private fun formatAgeInfo(type: String?, age: Int?): String = buildString {
        if (type != null) append(type).append(" \u2022 ")
        append(if (age != null && age >= 0) age else 18).append("+")
    }

    override fun onChanged(programs: Pair<TvProgram, TvProgram?>?) {
        // A null pair is ignored, so the views keep whatever they showed last.
        if (programs != null) {
            val currentProgram: TvProgram? = programs.first
            val nextProgram = programs.second
            // The time is read from the provider on each update, so remaining time and progress
            // match the moment the programs changed.
            val currentTime = timeProvider().time
            val typeTitle = currentProgram?.title
            val episodeTitle = currentProgram?.episodeTitle
            val type = currentProgram?.type
            val rate = currentProgram?.ageRestriction
            val source = StringBuilder()
            if (episodeTitle != null) source.append(episodeTitle).append(" \u2022 ")
            // Episode title, type and age are joined with bullets; for example, "Ep 3", "Series"
            // and 16 give "Ep 3 • Series • 16+".
            val subtitle = source.append(formatAgeInfo(type, rate)).toString()

            val timeLeft = currentProgram?.let { remainingTime(it, currentTime) }
            val progress = currentProgram?.let { getProgressPercent(it, currentTime) }

            val startsAt = nextProgram?.startTime
            val nextTitle = nextProgram?.title
            // This label is built even when there is no next program, and in that case it is
            // "18+".
            val nextSubtitle = formatAgeInfo(nextProgram?.type, nextProgram?.ageRestriction)

            // All computed values go into a ChannelInfoUpdater posted to the item view's queue, so
            // the views are written when that task runs, not inside this callback.
            itemView.post(
                ChannelInfoUpdater(
                    subtitle,
                    this,
                    typeTitle,
                    progress,
                    timeLeft,
                    startsAt,
                    nextTitle,
                    nextSubtitle
                )
            )
        }
    }

    enum class ScrollDirection {
        RIGHT, LEFT, UNDEFINED
    }

    companion object {
        /**
         * One 24-hour formatter, producing output such as 21:05 with the Russian locale, is shared
         * by all holders.
         */
        @JvmField val timeFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("HH:mm").withLocale(russianLocale)
    }

    init {
        // On focus the card grows by 14% over 200 ms; only the focus flag is forwarded, and the
        // bounded callback does nothing.
        view.autoScaleOnFocusWithCallbacks(
            scalingFactor = 1.14f,
            animationTime = 200,
            onFocused = { _, isFocused ->
                focusListener?.invoke(isFocused)

            },
            onBounded = { _, _ -> }
        )
    }
}
