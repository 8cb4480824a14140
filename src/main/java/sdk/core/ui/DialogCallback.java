/*
 * Hooks for a retry, a finish and a dialog being shown.
 */
package sdk.core.ui;

public interface DialogCallback {
    public void onRetry();
    public void onFinished();
    public void showDialog();
}
