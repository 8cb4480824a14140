/*
 * Callback with an enabled check and a dispatch hook for implementers.
 */
package evreLix.popIllinois.deleInitialization;

public interface PlayerCallback {

    boolean isEnabled();

    void onDispatch();

}
