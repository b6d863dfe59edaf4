package app.player;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.functions2.GoogleBillingRepository;
import app.functions2.PurchaseUpdateListener;

import ru.syreno.billing.api.PurchaseData;
import ru.syreno.billing.model.google.BillingActionPerformer;
import ru.syreno.billing.model.google.BuyFlowErrorCallback;
import ru.syreno.billing.model.google.BuyFlowLaunchAction;
import ru.syreno.billing.model.google.BuyFlowListenerRegistration;

/**
 * Launches the purchase of one SKU for each subscriber: the billing flow params are posted for the
 * screen, the purchase listener is registered once they are, and that listener ends the single
 * with the purchase. A failed launch ends it with a buying flow error.
 */
public final class PlayerFacadeFactory implements SingleOnSubscribe<PurchaseData> {
    public final GoogleBillingRepository repository;
    public final SkuDetails skuDetails;
    public final String purchaseId;
    public final MutableLiveData<BillingFlowParams> billingFlowLiveData;

    public PlayerFacadeFactory(GoogleBillingRepository repository, SkuDetails skuDetails, String purchaseId, MutableLiveData<BillingFlowParams> billingFlowLiveData) {
        this.repository = repository;
        this.skuDetails = skuDetails;
        this.purchaseId = purchaseId;
        this.billingFlowLiveData = billingFlowLiveData;
    }

    @Override
    public void subscribe(SingleEmitter<PurchaseData> emitter) {
        PurchaseUpdateListener listener = new PurchaseUpdateListener(repository, emitter, purchaseId, skuDetails);
        new BillingActionPerformer<>(repository.billingClient, new BuyFlowLaunchAction(purchaseId, skuDetails, billingFlowLiveData),
                new BuyFlowListenerRegistration(repository, listener), new BuyFlowErrorCallback(emitter)).execute();
    }
}
