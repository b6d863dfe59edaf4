package ru.syreno.domain.viewmodel.personalcontent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.syreno.domain.viewmodel.BaseViewModel

/**
 * BaseViewModel gets the main and io schedulers and no navigator.
 */
internal class PersonalContentViewModel protected constructor() :
    BaseViewModel(AndroidSchedulers.mainThread(), Schedulers.io(), null)
