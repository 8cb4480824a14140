/*
 * Runnable that, when run, takes iteratorBi.getActivity(), casts it to coSpeDelegation and stores
 * it in the shared symbolDatabaseBorder.currentActivity field.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;
import evreLix.popIllinois.deleInitialization.iteratorBi;

class DelegateLoader implements Runnable {
    DelegateLoader() {
    }

    @Override // java.lang.Runnable
    public void run() {
        symbolDatabaseBorder.currentActivity = (coSpeDelegation) iteratorBi.getActivity();
    }
}
