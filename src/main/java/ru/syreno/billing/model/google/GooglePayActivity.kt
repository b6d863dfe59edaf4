/*
 * Runs a purchase screen. It builds a PurchaseViewModel from two intent extras and feeds the view
 * model's state and billingFlow LiveData to observers bound to this activity's lifecycle.
 */
package ru.syreno.billing.model.google

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import observers.BillingFlowObserver
import app.functions2.PurchaseState
import app.functions2.PurchaseVerifier
import app.functions2.PurchaseViewModel
import app.functions2.PurchaseViewModelFactory
import ru.syreno.billing.api.FilmPurchaseRequest
import ui.observe.ChangeDispatcher

class GooglePayActivity : ComponentActivity() {
    private val viewModel by viewModels<PurchaseViewModel> {
        // Both extras are required, and !! throws if either is missing. The factory lambda first
        // runs when viewModel is accessed in onCreate.
        val sku = intent.getStringExtra("extraSku")!!
        val filmPurchaseRequest: FilmPurchaseRequest =
            intent.getParcelableExtra("extraFilmPurchaseRequest")!!
        PurchaseViewModelFactory(
            PurchaseVerifier.verifierInstance,
            sku,
            filmPurchaseRequest,
            PurchaseVerifier.logger,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, ChangeDispatcher(this))
        viewModel.billingFlow.observe(this, BillingFlowObserver(this))
    }

    override fun onBackPressed() {
        // Does not call super, so default back handling never runs. Idle is posted to state
        // instead.
        viewModel.state.postValue(PurchaseState.Idle.INSTANCE)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
