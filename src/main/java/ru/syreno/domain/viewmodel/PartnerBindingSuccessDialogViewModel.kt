package ru.syreno.domain.viewmodel

import android.content.res.Resources

/**
 * Protected constructor; all three base arguments are null.
 */
class PartnerBindingSuccessDialogViewModel protected constructor() :
    BaseDialogViewModel<Any>(null, null, null) {

    override fun getDialogItems(): List<Pair<(Resources) -> String, () -> Any>>? {
        // Null rather than an empty list: this dialog supplies no button items.
        return null
    }
}
