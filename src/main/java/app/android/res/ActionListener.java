/*
 * Callback pair for an action: one method for cancelling, one for confirming.
 */
package app.android.res;

public interface ActionListener {
    void onCancel();

    void onConfirm();
}
