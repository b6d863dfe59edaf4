/*
 * Decorates a grid row header with a team caption: the logo, the name, a placeholder for a team
 * without selections, and a back button. The presenter only passes its wrapped presenter, the team
 * data supplier and the back callback to each view holder it creates. The holder finds its views
 * once when its view is created. It asks the supplier for the current team and icon on every bind
 * and resets the logo on unbind.
 */
package ru.syreno.tv.presentation.sport.presenter

import app.sport3.AdapterHolder
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.animation.ButtonItem
import app.animation.ButtonItem as ButtonItems
import rx.DecoratingRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem
import ru.syreno.tv.presentation.base.view.HorizontalButtonsGroup
import ru.syreno.tv.utils.resetImage
import ru.syreno.zeasn.tv.R
import app.sport.SportSelection

class SportTeamCaptionPresenter(
    presenter: BaseHdGridRowHeaderPresenter<AdapterHolder>,
    private val teamDataProvider: () -> Pair<SportSelection.TeamSelection, Drawable>?,
    private val onBackClickListener: () -> Unit,
) : DecoratingRowHeaderPresenter<AdapterHolder>(presenter) {
    override fun createViewHolder(
        parent: ViewGroup,
        rowHeaderViewHolder: BaseHdGridRowHeaderPresenter.ViewHolder<AdapterHolder>,
    ): DecoratingRowHeaderPresenter.DecoratingViewHolder<AdapterHolder> {
        return ViewHolder(
            parent, rowHeaderViewHolder, teamDataProvider, onBackClickListener
        )
    }

    class ViewHolder(
        parent: ViewGroup,
        decorated: BaseHdGridRowHeaderPresenter.ViewHolder<AdapterHolder>,
        private val getTeamData: () -> Pair<SportSelection.TeamSelection, Drawable>?,
        private val onBackClickListener: () -> Unit,
    ) : DecoratingRowHeaderPresenter.DecoratingViewHolder<AdapterHolder>(parent, decorated) {
        /**
         * Assigned in onViewCreated; bindItem and unbindItem need that to have run first, or
         * reading these lateinit fields throws.
         */
        private lateinit var logo: ImageView
        private lateinit var name: TextView
        private lateinit var emptyContainer: ViewGroup

        override fun onViewCreated(view: View) {
            super.onViewCreated(view)
            logo = view.findViewById(R.id.logo)
            name = view.findViewById(R.id.name)
            emptyContainer = view.findViewById(R.id.emptyContainer)
            view.findViewById<HorizontalButtonsGroup>(R.id.buttons).apply {
                // One button is added, and its click calls the back callback given to the
                // presenter.
                val button = ButtonItems.ButtonBuilder(null).apply {
                    fallbackLayoutRes = R.layout.layout_sport_team_empty_button
                    onClick = { onBackClickListener() }
                }
                addButtons(button)
            }
        }

        @get:LayoutRes
        override val layoutId get() = R.layout.layout_sport_team_caption

        @IdRes
        override fun getDockId() = R.id.rowHeaderDock

        override fun bindItem(item: AdapterHolder) {
            super.bindItem(item)
            // Team data is read again on each bind, and a null result returns early, so the views
            // keep whatever an earlier bind set. all() is true for an empty list, so a team with
            // no items also shows the placeholder.
            val (team, iconDrawable) = getTeamData.invoke() ?: return
            logo.setImageDrawable(iconDrawable)
            name.text = team.name
            // The placeholder is shown only when none of the team's items has selections
            emptyContainer.visibility =
                if (team.items.all { it.items.isEmpty() }) View.VISIBLE else View.GONE
        }

        override fun unbindItem() {
            super.unbindItem()
            // Pairs with the drawable set in bindItem, so the logo is reset whenever the holder is
            // unbound.
            logo.resetImage()
        }
    }
}
