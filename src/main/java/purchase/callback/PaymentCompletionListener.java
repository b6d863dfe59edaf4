/*
 * A two-outcome callback that reports whether a payment succeeded or was cancelled.
 */
package purchase.callback;

public interface PaymentCompletionListener {
    void onSuccess();
    void onCancel();
}
