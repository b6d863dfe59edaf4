/*
 * Fills the watch hint for a WatchContent action in three independent sections: episode number and
 * title, a progress bar with remaining-time text, and one info line. Every view is a lazy lookup
 * in layout, resolved on first use. Each section sets visibility in all of its branches, so a bind
 * does not depend on what an earlier bind showed.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.core.widget.TextViewCompat
import app.android.res.getStyledColor
import app.android.res.getStyledResourceId
import android.view.ViewGroup
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

class WatchHintPresenter(view: ViewGroup) : BaseHintPresenter<HdContentAction.WatchContent>(view) {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_layout_content_action_hint_watch

    private val episodeNumberText by lazy { layout.findViewById<TextView>(R.id.watchEpisodeNumberText) }
    private val episodeTitleText by lazy { layout.findViewById<TextView>(R.id.watchEpisodeTitleText) }
    private val episodeMargin by lazy { layout.findViewById<View>(R.id.watchEpisodeMargin) }

    private val progress by lazy { layout.findViewById<ProgressBar>(R.id.watchProgress) }
    private val progressMargin by lazy { layout.findViewById<View>(R.id.watchProgressMargin) }
    private val remainsText by lazy { layout.findViewById<TextView>(R.id.watchRemainsText) }

    private val infoText by lazy { layout.findViewById<TextView>(R.id.watchInfoText) }

    override fun bindAction(action: HdContentAction.WatchContent) {
        episodeNumberText.setTextOrHide(action.episodeNumber)
        episodeTitleText.setTextOrHide(action.episodeTitle)
        // The spacer is shown when at least one of number or title is non-blank. For example, a
        // null number with the title "Pilot" still keeps the margin.
        episodeMargin.setVisible(
            !action.episodeNumber.isNullOrBlank() || !action.episodeTitle.isNullOrBlank()
        )

        // Read once so the smart-cast null check on the next lines applies to a stable local
        // value.
        val duration = action.duration

        run {
            val progressValue = action.progress
            // Progress is shown only when started and not yet 95% watched
            if (duration != null && progressValue != null && progressValue > 0 && (progressValue * 100.0 / duration).toInt() < 95) {
                progress.apply {
                    // max is set before progress because ProgressBar clamps progress to the
                    // current max. Setting progress first could cut it to a smaller old max.
                    max = duration
                    this.progress = progressValue
                }
                progress.setVisible(true)
                progressMargin.setVisible(true)
                remainsText.setTextOrHide(action.remains)
            } else {
                progress.setVisible(false)
                progressMargin.setVisible(false)
                // The remaining-time text is tied to the bar, so it is hidden whenever the bar is.
                remainsText.setVisible(false)
            }
        }

        run {
            // importantInfoText takes precedence over infoText. bindInfoText returns Unit, so once
            // a let branch runs, the elvis chain stops. When both texts are null, the last call
            // hides the view, and the zero attributes are never resolved.
            action.importantInfoText?.let { importantInfoText ->
                bindInfoText(
                    importantInfoText,
                    R.attr.contentActionHintWatchImportantInfoTextAppearance,
                    R.attr.contentActionHintWatchImportantInfoTextColor,
                )
            } ?: action.infoText?.let { infoText ->
                bindInfoText(
                    infoText,
                    R.attr.contentActionHintWatchInfoTextAppearance,
                    R.attr.contentActionHintWatchInfoTextColor,
                )
            } ?: bindInfoText(null, 0, 0)
        }
    }

    /**
     * Applies a text, a text appearance and a color resolved from the given theme attributes. A
     * null text hides the view instead, and the attribute arguments are then ignored.
     */
    private fun bindInfoText(
        infoTextValue: String?,
        @AttrRes infoTextAppearanceAttr: Int,
        @AttrRes infoTextColorAttr: Int,
    ) {
        if (infoTextValue != null) {
            infoText.setTextOrHide(infoTextValue)
            // The appearance is applied before the color because a text appearance may carry its
            // own textColor. Setting the color afterwards makes the color attribute win.
            TextViewCompat.setTextAppearance(infoText, infoText.context.getStyledResourceId(infoTextAppearanceAttr))
            infoText.setTextColor(infoText.context.getStyledColor(infoTextColorAttr))
        } else {
            infoText.setVisible(false)
        }
    }
}
