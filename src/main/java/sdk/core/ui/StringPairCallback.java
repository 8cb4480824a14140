/*
 * Callback that receives two related strings, format and formatted, in a single onResult call.
 */
package sdk.core.ui;

public interface StringPairCallback {
    void onResult(String format, String formatted);
}
