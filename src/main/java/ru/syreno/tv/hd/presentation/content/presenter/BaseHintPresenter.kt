package ru.syreno.tv.hd.presentation.content.presenter

import android.view.ViewGroup
import app.hd.contentcard.ContentActionHandler
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.utils.inflateLayout

abstract class BaseHintPresenter<T : HdContentAction>(view: ViewGroup) : ContentActionHandler<T> {
    abstract val layoutId: Int

    /**
     * Lazy, so the abstract layoutId is read on first access rather than during base
     * construction.
     */
    open val layout: ViewGroup by lazy { view.inflateLayout(layoutId) as ViewGroup }

    abstract fun bindAction(action: T)

    override fun handle(p0: T) = bindAction(p0)
}
