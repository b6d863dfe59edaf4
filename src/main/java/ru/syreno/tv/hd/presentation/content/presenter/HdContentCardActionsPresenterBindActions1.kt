package ru.syreno.tv.hd.presentation.content.presenter

import app.hd.contentcard.ContentCardActionsPresenter

/**
 * Returns true when a focus class name was given and the index is zero or more. Returns null when
 * a name was given but the index is negative, and false when no name was given.
 */
class HdContentCardActionsPresenterBindActions1(private val presenter: ContentCardActionsPresenter, private val actionClassNameToFocus: String?) : Function1<Int,Boolean?> {
  override fun invoke(p1: Int): Boolean? {
    val index = p1
    val actionsPresenter = presenter
    val shouldFocus = if (actionClassNameToFocus != null) 1 else 0
    val actionsType = ContentCardActionsPresenter.TYPE_ACTIONS
    requireNotNull(actionsPresenter)
    return if (shouldFocus != 0 && index >= 0) true else if (shouldFocus != 0) null else false
  }

}
