/*
 * Callback interface reporting a named method's result code and error message.
 */
package obteVex.intChe.coInlineImmu.share;

public interface ResultCallback {
    void onResult(String method, Integer code, String errorMessage);
}
