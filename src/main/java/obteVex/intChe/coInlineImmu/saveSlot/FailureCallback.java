/*
 * One-method callback that receives a text reason through onFailure.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

public interface FailureCallback {
    void onFailure(String reason);
}
