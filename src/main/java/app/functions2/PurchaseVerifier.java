/*
 * Sets up purchase verification: the constructor checks its arguments, keeps the API factory and
 * package name, and creates a GoogleBillingRepository that receives this verifier, the public key,
 * the signature validator and the logger. verifyPurchase sends a purchase id and token, tagged
 * with the package name, to the backend API and returns its answer as a Single.
 */
package app.functions2;

import android.content.Context;

import app.config2.ErrorListener;
import app.network2.ApiFactory;
import billing.purchase.GoogleInAppVerifyRequest;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import ru.syreno.billing.api.VerifyResponse;
import ru.syreno.billing.model.google.GoogleSignatureValidator;

public final class PurchaseVerifier {
    public static ErrorListener logger;
    public static BillingRepository verifierInstance;
    public final ApiFactory networkDirector;
    public final String packageName;
    public final GoogleBillingRepository verifier;

    public PurchaseVerifier(Context context, String str, GoogleSignatureValidator googleSignatureValidator, ErrorListener errorListener, ApiFactory networkHandler, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "publicKey");
        Intrinsics.checkNotNullParameter(errorListener, "logger");
        Intrinsics.checkNotNullParameter(networkHandler, "networkDirector");
        Intrinsics.checkNotNullParameter(str2, "packageName");
        this.networkDirector = networkHandler;
        this.packageName = str2;
        this.verifier = new GoogleBillingRepository(context, str, this, googleSignatureValidator, errorListener);
        // Both static fields are overwritten by every construction, so they refer to the logger
        // and repository of the most recently created verifier.
        logger = errorListener;
        verifierInstance = this.verifier;
    }

    /**
     * The store client's availability check (Billing.isAvailable) runs on the verifier's repository.
     */
    public final GoogleBillingRepository getAvailabilityChecker() {
        return this.verifier;
    }

    public final Single<VerifyResponse> verifyPurchase(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "purchaseId");
        Intrinsics.checkNotNullParameter(str2, "purchaseToken");
        // Package name, purchase id and token go into the request in that order.
        return this.networkDirector.api.verifyGooglePayment(new GoogleInAppVerifyRequest(this.packageName, str, str2));
    }
}
