/*
 * Callback for page events: shown, hidden and refreshed.
 */
package sdk.core.ui;

public interface OtherCallback {
    void onPageShow();

    void onPageHide();

    void onPageRefresh();
}
