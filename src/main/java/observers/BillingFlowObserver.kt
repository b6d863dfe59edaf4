package observers

import android.app.Activity
import androidx.lifecycle.Observer
import app.functions2.PurchaseVerifier
import com.android.billingclient.api.BillingFlowParams

/**
 * Starts the store's purchase screen for the billing flow the purchase posts, on the store client
 * of the latest purchase verifier; the store's answer comes back through its update listeners.
 */
class BillingFlowObserver(private val activity: Activity) : Observer<BillingFlowParams> {

    override fun onChanged(params: BillingFlowParams) {
        PurchaseVerifier.verifierInstance.billingClient.billingClient.launchBillingFlow(activity, params)
    }
}
