/*
 * Gives the base unavailable-subscription dialog its purchase view model and exposes it through
 * getScreenViewModel.
 */
package ru.syreno.tv.presentation.payment

import app.callbacks2.FilmPurchaseViewModel

class SubscriptionUnavailableDialogActivity : BaseSubscriptionUnavailableDialogActivity() {
    override lateinit var viewModel: FilmPurchaseViewModel

    fun getScreenViewModel(): FilmPurchaseViewModel = viewModel
}
