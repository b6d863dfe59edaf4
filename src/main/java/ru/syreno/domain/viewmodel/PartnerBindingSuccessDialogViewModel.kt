package ru.syreno.domain.viewmodel

import android.content.res.Resources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Protected constructor; the base gets the main and io schedulers and no navigator.
 */
class PartnerBindingSuccessDialogViewModel protected constructor() :
    BaseDialogViewModel(AndroidSchedulers.mainThread(), Schedulers.io(), null) {

    override fun getDialogItems(): List<Pair<(Resources) -> String, () -> Any>> {
        // This dialog supplies no button items.
        return emptyList()
    }
}
