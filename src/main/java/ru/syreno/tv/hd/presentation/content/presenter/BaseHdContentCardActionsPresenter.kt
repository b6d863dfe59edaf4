/*
 * Holds the content card header's action buttons, hint text and a rounded badge background, all
 * looked up or built lazily, and exposes two fixed sets of action classes. Nothing is resolved
 * until first access, so headerLayout must already contain both ids by then.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.View
import android.widget.TextView
import kotlin.reflect.KClass
import app.android.res.getDimensionPixelSize
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.zeasn.tv.R

open class BaseHdContentCardActionsPresenter(headerLayout: View) {

    /**
     * First access also resolves actionButtons, because its context supplies the corner radius.
     */
    val plusBackground by lazy {
        BadgeDrawableFactory.createPrimaryRoundedDrawable(
            actionButtons.context.getDimensionPixelSize(R.dimen.hd_action_button_corner_radius)
        )
    }

    val actionButtons: BaseButtonsGroup by lazy {
        headerLayout.findViewById<BaseButtonsGroup>(R.id.contentCardHeaderActionButtons)
    }

    val hintText: TextView by lazy {
        headerLayout.findViewById<TextView>(R.id.contentCardHeaderActionHintText)
    }

    companion object {
        val actionTypes: Set<KClass<out HdContentAction>> = setOf(
            HdContentAction.Vote::class,
            HdContentAction.Status2.WatchStatus::class,
            HdContentAction.Status2.VoteStatus::class,
            HdContentAction.Status2.NotInterestStatus::class
        )

        /**
         * Holds only SetFavorite, kept separate from actionTypes.
         */
        val singleActionTypes: Set<KClass<HdContentAction.SetFavorite>> = setOf(
            HdContentAction.SetFavorite::class
        )
    }
}
