/*
 * Sets the announce title of a favorite hint from the action's announce info. A date announce
 * shows its day, month and type texts, a promise announce shows its promise and type texts, and
 * any other value clears the title.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import app.android.res.AnnounceText
import ru.syreno.domain.model.HdContentAction
import ru.syreno.zeasn.tv.R

class FavoriteHintPresenter(
    view: ViewGroup
) : BaseHintPresenter<HdContentAction.SetFavorite>(view) {
    @LayoutRes
    override val layoutId = R.layout.hd_layout_content_action_hint_announce_info

    /**
     * Found in the presenter's layout on first access, so the lookup runs once at the first bind.
     */
    val announceTitle by lazy { layout.findViewById<AppCompatTextView>(R.id.announceTitle) }

    override fun bindAction(action: HdContentAction.SetFavorite) {
        announceTitle.text = when (val announceInfo = action.announceInfo) {
            is AnnounceText.DateAnnounce -> {
                // Parts are joined with single spaces; day "D", month "M" and type "T" give "D M
                // T".
                announceInfo.run { "$dayText ${monthText} $typeText" }
            }
            is AnnounceText.PromiseAnnounce -> {
                announceInfo.run { "$promiseText $typeText" }
            }
            else -> null
        }
    }
}
