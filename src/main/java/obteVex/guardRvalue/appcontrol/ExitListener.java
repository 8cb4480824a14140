/*
 * Callback that AppManager runs, in registration order, during a full exit before processes are
 * killed.
 */
package obteVex.guardRvalue.appcontrol;

public interface ExitListener {

    public void onCleanup();
}
