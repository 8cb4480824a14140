/*
 * Declares four no-argument void callbacks: setup done, purchases updated, service disconnected
 * and purchase acknowledged.
 */
package obteVex.guardRvalue.callback;

public interface BillingListener {
    void onSetupDone();
    void onPurchasesUpdated();
    void onServiceDisconnected();
    void onPurchaseAcknowledged();
}
