package ru.syreno.domain.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Passes the main and io schedulers and no navigator.
 */
class SimpleSelectionViewModel protected constructor() : BaseViewModel(AndroidSchedulers.mainThread(), Schedulers.io(), null)
