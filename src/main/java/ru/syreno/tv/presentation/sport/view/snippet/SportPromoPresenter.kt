/*
 * Builds a sport promo snippet: rootView is inflated from a layout, the team logos, title and
 * comment are filled, and a single button forwards focus and click to the caller together with the
 * bound LogoSlot and item. The button is built once, and its handlers read nullable listeners that
 * bind sets and unbind clears, so events between unbind and the next bind are dropped. Each
 * subclass picks its own layouts, fills its extra views in bindItem and cleans up in onRecycle.
 * The channel-program variant posts a refresh on the parent view to update its button label over
 * time.
 */
package ru.syreno.tv.presentation.sport.view.snippet

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.animation.ButtonItem
import app.android.res.getDimensionPixelSize
import kotlin.math.max
import org.joda.time.DateTime
import ru.syreno.data.model.sport.SportItem
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.presentation.sport.formatDate
import ru.syreno.tv.presentation.sport.formatTime
import ru.syreno.tv.presentation.sport.getMatchTeamScore
import ru.syreno.tv.utils.inflate
import ru.syreno.tv.utils.resetImage
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R
import app.utils2.hasEnded
import app.utils2.isActive
import app.sport3.LogoSlot
import time.Clock

/**
 * Презентер промо-сниппета спорта: логотипы команд, название, комментарий и кнопка.
 */
sealed class SportPromoPresenter<T : SportItem.SportItemWithCover>(
    rootGroup: ViewGroup,
    isFocusable: Boolean,
    private val focusListener: (LogoSlot, T, View, Boolean) -> Unit,
    private val itemClickListener: (LogoSlot, T) -> Unit,
    @LayoutRes layoutRes: Int,
    buttonLayoutRes: Int
) {

    /**
     * Created during construction, before any subclass property initializer runs, so subclass
     * fields can look up their views in it.
     */
    val rootView = rootGroup.inflate(layoutRes)
    /**
     * The logos are used with safe calls in bind and unbind, so a layout without them still works;
     * titleView and commentView are dereferenced directly, so every layout must contain name and
     * comment.
     */
    protected val team0Logo = rootView.findViewById<ImageView>(R.id.team0Logo)
    protected val team1Logo = rootView.findViewById<ImageView>(R.id.team1Logo)
    protected val titleView = rootView.findViewById<TextView>(R.id.name)
    protected val commentView = rootView.findViewById<TextView>(R.id.comment)

    /**
     * These hold the current item's binding and are read when the event happens, so rebinding
     * retargets the button without rebuilding it.
     */
    private var focusChangeListener: ((View, Boolean) -> Unit)? = null
    private var clickListener: (() -> Unit)? = null

    init {
        val buttonSectionBasic = ButtonItem.ButtonBuilder(null).apply {
            fallbackLayoutRes = buttonLayoutRes
            // The trailing Unit makes the lambda return Unit whatever the safe call yields.
            onFocus = { view, hasFocus -> focusChangeListener?.invoke(view, hasFocus); Unit }
            onClick = { clickListener?.invoke(); Unit }
        }
        rootView.findViewById<BaseButtonsGroup>(R.id.buttons).setButtons(
            buttonSectionBasic,
            focus = isFocusable
        )
    }


    /**
     * Fills the shared views, captures loader and promo in fresh listener closures, then calls
     * bindItem last so that subclass views are filled after the common ones; calling bind again
     * without unbind simply replaces the listeners.
     */
    fun bind(loader: LogoSlot, promo: T) {
        team0Logo?.setImageDrawable(loader.imageLoader.item2)
        team1Logo?.setImageDrawable(loader.imageLoader.item3)
        titleView.text = promo.name
        commentView.text = promo.comment
        this.focusChangeListener = { focusView, focusValue -> focusListener(loader, promo, focusView, focusValue) }
        this.clickListener = { itemClickListener(loader, promo) }
        bindItem(promo)
    }

    /**
     * Clears the logos and drops the listeners so a recycled view no longer reports the old item,
     * then lets the subclass release its own work; the title and comment text stay until the next
     * bind.
     */
    fun unbind() {
        team0Logo?.resetImage()
        team1Logo?.resetImage()
        focusChangeListener = null
        clickListener = null
        onRecycle()
    }

    protected open fun bindItem(item: T) {
        // empty
    }

    protected open fun onRecycle() {
        // empty
    }


    /**
     * Uses only the common views; it differs only by its content and button layouts.
     */
    class RecordPresenter(
        rootGroup: ViewGroup,
        isFocusable: Boolean,
        focusListener: (LogoSlot, SportItem.BaseSportEvent.RecordedSportEvent, View, Boolean) -> Unit,
        itemClickListener: (LogoSlot, SportItem.BaseSportEvent.RecordedSportEvent) -> Unit,
    ) : SportPromoPresenter<SportItem.BaseSportEvent.RecordedSportEvent>(
        rootGroup,
        isFocusable,
        focusListener,
        itemClickListener,
        layoutRes = R.layout.snippet_sport_promo_record_content,
        buttonLayoutRes = R.layout.layout_sport_promo_button_record
    )

    class AnnouncePresenter(
        rootGroup: ViewGroup,
        isFocusable: Boolean,
        focusListener: (LogoSlot, SportItem.BaseSportEvent.AnnounceSportEvent, View, Boolean) -> Unit,
        itemClickListener: (LogoSlot, SportItem.BaseSportEvent.AnnounceSportEvent) -> Unit,
    ) : SportPromoPresenter<SportItem.BaseSportEvent.AnnounceSportEvent>(
            rootGroup,
            isFocusable,
            focusListener,
            itemClickListener,
            layoutRes = R.layout.snippet_sport_promo_announce_content,
            buttonLayoutRes = R.layout.layout_sport_promo_button_announce
    ) {

        private val announceDateView = rootView.findViewById<TextView>(R.id.announceDate)
        private val announceTimeView = rootView.findViewById<TextView>(R.id.announceTime)

        /**
         * Date and time both come from item.date; the time is wrapped in the
         * sport_announce_time_template string.
         */
        override fun bindItem(item: SportItem.BaseSportEvent.AnnounceSportEvent) {
            announceDateView.text = item.date.formatDate()
            announceTimeView.text = announceTimeView.context.getString(
                R.string.sport_announce_time_template,
                item.date.formatTime()
            )
        }

    }


    class Live(
        rootGroup: ViewGroup,
        isFocusable: Boolean,
        focusListener: (LogoSlot, SportItem.BaseSportEvent.LiveSportEvent, View, Boolean) -> Unit,
        itemClickListener: (LogoSlot, SportItem.BaseSportEvent.LiveSportEvent) -> Unit,
    ) : SportPromoPresenter<SportItem.BaseSportEvent.LiveSportEvent>(
        rootGroup,
        isFocusable,
        focusListener,
        itemClickListener,
        layoutRes = R.layout.snippet_sport_promo_live_content,
        buttonLayoutRes = R.layout.layout_sport_promo_button_live
    ) {

        private val team0ScoreView = rootView.findViewById<TextView>(R.id.team0Score)
        private val team1ScoreView = rootView.findViewById<TextView>(R.id.team1Score)
        private val scoresDelimiterView = rootView.findViewById<TextView>(R.id.teamScoresDelimiter)
        private val liveStageView = rootView.findViewById<TextView>(R.id.liveStage)

        /**
         * Each width is read from resources on first use and then cached for this presenter.
         */
        private val defaultScoreWidth by lazy {
            rootView.context.getDimensionPixelSize(R.dimen.sport_promo_live_score_width_1)
        }
        private val scoreWidth2 by lazy {
            rootView.context.getDimensionPixelSize(R.dimen.sport_promo_live_score_width_2)
        }
        private val scoreWidth3 by lazy {
            rootView.context.getDimensionPixelSize(R.dimen.sport_promo_live_score_width_3)
        }

        override fun bindItem(item: SportItem.BaseSportEvent.LiveSportEvent) {
            val team0Score = getMatchTeamScore(item, 0)
            val team1Score = getMatchTeamScore(item, 1)
            // Scores are shown only when both are known; a single known score is treated the same
            // as no score.
            val hasScores = if (team0Score != null && team1Score != null) {
                team0ScoreView.text = team0Score
                team1ScoreView.text = team1Score

                // Both score views get one width chosen by the longer score: "3" and "12" give
                // length 2 and scoreWidth2, "100" and "0" give scoreWidth3, and two empty strings
                // (length 0) also fall to scoreWidth3.
                val width = when (max(team0Score.length, team1Score.length)) {
                    1 -> defaultScoreWidth
                    2 -> scoreWidth2
                    else -> scoreWidth3
                }
                // The params are assigned back because setting layoutParams on a View requests a
                // new layout, which changing the width field alone does not; if there are no
                // params, the width is not applied.
                team0ScoreView.layoutParams?.let {
                    it.width = width
                    team0ScoreView.layoutParams = it
                }
                team1ScoreView.layoutParams?.let {
                    it.width = width
                    team1ScoreView.layoutParams = it
                }
                true
            } else {
                // Clears the text and restores the default width so a recycled view does not keep
                // the previous item's score or width.
                team0ScoreView.text = null
                team1ScoreView.text = null
                team0ScoreView.layoutParams?.let {
                    it.width = defaultScoreWidth
                    team0ScoreView.layoutParams = it
                }
                team1ScoreView.layoutParams?.let {
                    it.width = defaultScoreWidth
                    team1ScoreView.layoutParams = it
                }
                false
            }
            scoresDelimiterView.setVisibleOrInvisible(hasScores)

            // The stage is null when liveMeta is absent.
            liveStageView.setTextOrHide(item.liveMeta?.stage)
        }

    }


    /**
     * Uses only the common views; it differs only by its content and button layouts.
     */
    class EditorialPresenter(
        rootGroup: ViewGroup,
        isFocusable: Boolean,
        focusListener: (LogoSlot, SportItem.EditorialPromo, View, Boolean) -> Unit,
        itemClickListener: (LogoSlot, SportItem.EditorialPromo) -> Unit,
    ) : SportPromoPresenter<SportItem.EditorialPromo>(
        rootGroup,
        isFocusable,
        focusListener,
        itemClickListener,
        layoutRes = R.layout.snippet_sport_promo_editorial_content,
        buttonLayoutRes = R.layout.layout_sport_promo_button_editorial
    )


    /**
     * rootGroup is kept so refreshes can be posted to it and removed from it; timeProvider is
     * called on every update, so each check reads the current clock.
     */
    class ChannelProgramPresenter(
        private val rootGroup: ViewGroup,
        isFocusable: Boolean,
        focusListener: (LogoSlot, SportItem.ChannelProgramPromo, View, Boolean) -> Unit,
        itemClickListener: (LogoSlot, SportItem.ChannelProgramPromo) -> Unit,
        private val timeProvider: () -> Clock,
    ) : SportPromoPresenter<SportItem.ChannelProgramPromo>(
        rootGroup,
        isFocusable,
        focusListener,
        itemClickListener,
        layoutRes = R.layout.snippet_sport_promo_channel_program_content,
        buttonLayoutRes = R.layout.layout_sport_promo_button_announce
    ) {

        private val programDateView = rootView.findViewById<TextView>(R.id.programDate)
        private val programTimeView = rootView.findViewById<TextView>(R.id.programTime)
        private val announceButton = rootView.findViewById<Button>(R.id.announceButton)

        /**
         * The item that the countdown refers to; it is set in bindItem and stays set after unbind.
         */
        private var program: SportItem.ChannelProgramPromo? = null
        /**
         * One runnable instance is used so removeCallbacks can cancel exactly the refresh that was
         * posted.
         */
        private val refreshRunnable = Runnable { updateCountdown() }

        override fun bindItem(item: SportItem.ChannelProgramPromo) {
            // Cancels any refresh queued for the previous item before updateCountdown posts a new
            // one, so rebinding does not pile up pending callbacks.
            rootGroup.removeCallbacks(refreshRunnable)

            this.program = item
            programDateView.text = DateTime(item.tvProgram.startTime).formatDate()
            programTimeView.text = programTimeView.context.getString(
                R.string.sport_announce_time_template,
                DateTime(item.tvProgram.startTime).formatTime()
            )

            updateCountdown()
        }

        /**
         * Stops the refresh chain so nothing runs for this presenter after unbind.
         */
        override fun onRecycle() {
            rootGroup.removeCallbacks(refreshRunnable)
        }

        /**
         * Sets the button label and schedules the next check, in milliseconds. With now = 1000,
         * startTime 5000 and endTime 9000, when neither isActive nor hasEnded holds, the next
         * check is posted in 4000 and the label is sport_promo_button_channel. If isActive holds
         * at 5000, the next check is posted in 4000 and the label becomes sport_promo_button_show.
         * Once hasEnded holds, nothing is posted and the chain stops.
         */
        fun updateCountdown() {
            val item = program ?: return
            val currentTime = timeProvider().time
            // A non-positive clock reading leaves the label untouched and posts nothing, so
            // updates resume only on the next bind or an outside call.
            if (currentTime <= 0) return

            if (item.tvProgram.isActive(currentTime)) {
                val nextDelay = item.tvProgram.endTime.time - currentTime
                rootGroup.postDelayed(refreshRunnable, nextDelay)
                announceButton.setText(R.string.sport_promo_button_show)
            } else if (item.tvProgram.hasEnded(currentTime)) {
                announceButton.setText(R.string.sport_promo_button_channel)
            } else {
                val nextDelay = item.tvProgram.startTime.time - currentTime
                rootGroup.postDelayed(refreshRunnable, nextDelay)
                announceButton.setText(R.string.sport_promo_button_channel)
            }
        }

    }

}
