package ru.syreno.tv.hd.presentation.base.presenter

/** A presenter of one kind of a row's items, whatever their type. */
typealias ItemPresenter = Presenter<*>
